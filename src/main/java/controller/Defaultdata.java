/*
 * Holds static settings: a numeric id, a row count and two URLs built from the id and app id when
 * the class loads.
 */
package controller;

public class Defaultdata 
{

	public static int cid=10003;
	public static String score_row = "10";
	public static String pid_game = "YOUR_APP_ID";
	
	public static String RateUrl = "http://www.appservices.example/wap/index.aspx?Cid="
			+ cid + "&Appid=" + pid_game;

	public static String defaultUrl ="http://www.appservices.example/wap/index.aspx?Cid=" + cid;

}
