/*
 * Loads the game's art, fonts, sounds and music through a shared libGDX AssetManager and exposes
 * them as public static fields. The work happens in two phases. The constructor stores the
 * manager, and loadAll queues each atlas, sound effect and music file on it. After the manager has
 * finished loading, getAll reads every queued asset back, cuts atlas regions into the static
 * fields, sets linear filtering on their textures and builds the bitmap fonts directly from TTF
 * files. The phases must run in that order, because getAll's manager lookups require assets that
 * have already finished loading.
 */
package controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

public class Assets 
{
	/**
	 * Set only by the constructor and used by every load and get helper, so an Assets instance
	 * must be created before loadAll or getAll is called.
	 */
	private static AssetManager manager;
	
	/** TextureRegion */
	public static TextureRegion Think,aboutbg,addimagebottom,alert0,alert1,back,background,bgr,box,co,coins,cointextback,
	corner,cr,cross,cs,dog,dottedline,eggburst,gamebanner,gamebg,goalalert,grass,headbox,header,header1,headerup,hmb;
	
	public static TextureRegion homebg,homedialog,homedialog1,homes,ice1,iceburst,leafbullet,leafsprite,level_completed,
	levelcomplete,levellock,levelpagedown,levelpageup,loadback,localAd,localAd1,lock0,lock1,lockbg,ls,matback,menubar,menubar1;
	
	public static TextureRegion ministar,next,ns,paused,play,playbutton,potwater,powerglow,powersel,progressbar,resetgame,
	retry,right,selector,selr1,shovel,soundon,sprite,sunflower,tikbox,tire,tracter,trans,unlock,unlock_level;
	
	/** TextureRegion Arrays */
	public static TextureRegion[] base,bucket,butterfly,chamak,glow,goal,graysymbol,home,map,sound,star,symbol,t;
	
	/**
	 * These arrays are sized at class initialization, and their lengths bound the fill loops:
	 * gemarray's 9 slots receive atlas regions gem 0 through gem 8.
	 */
	public static TextureRegion[] gemarray = new TextureRegion[9];
	public static TextureRegion[] angrygemarray = new TextureRegion[9];
	public static TextureRegion[] numarray = new TextureRegion[9];
	public static TextureRegion[] outlineArray = new TextureRegion[2];
	public static TextureRegion[] sella = new TextureRegion[2];
	public static TextureRegion[] selra = new TextureRegion[2];
	public static TextureRegion[] leveldir1 = new TextureRegion[2];
	public static TextureRegion[] starBitmap = new TextureRegion[2];
	public static TextureRegion[] droparray = new TextureRegion[4];
	public static TextureRegion[] cornerArray = new TextureRegion[4];
	public static TextureRegion[] leafArray = new TextureRegion[4];
	
	/** TextureAtlas */
	public static TextureAtlas gameatlas,levelpage,menuAtlas;
	
	/** BitmapFonts */
	public static BitmapFont aboutfont,bigfont,coinfont,headerfont20,headerfont26;
	
	/** Sound */
	public static Sound tractor, bluejump, crackegg,cropdie,cropfly,cropgrumpy,flowergrow,game_win,gameover,gemsrearrange,specialgem,
	icebreak,bombexplode,matchtl,popcoin,shovelp,staraward,swapcrop,theasure,click,movesbonus;
	
	/** Music */
	public static Music bgm;
	
	static int io = 0;

	/**
	 * Replaces the static manager for all later calls; it does not queue or read any asset itself.
	 */
	public Assets(AssetManager manager)
	{
		Assets.manager = manager;
	}
	
	/**
	 * AssetManager.load only queues a file, so nothing here is usable yet; the fields are filled
	 * by getAll after loading completes.
	 */
	public static void loadAll() 
	{
		// Clearing the three atlas fields first means they read null from the moment of queuing
		// until getAll assigns them again.
		relaseResources();
		Loadgamepagefont();
		Load_menu_images();
		Load_Level_images();
		Farm_Load_game_images();
		loadSound();
	}
	
	/**
	 * Each manager.get inside throws if its asset has not finished loading, so call this only
	 * after the manager reports completion. The fonts come first but do not depend on the manager.
	 */
	public static void getAll() 
	{
		get_loadgamepagefont();
		get_Load_menu_images();
		get_Load_Level_images();
		get_Farm_Load_game_images();
		get_loadSound();
	}
	

	/**
	 * The fonts are generated straight from the TTF files rather than through the manager, so
	 * every call builds new BitmapFont objects. The first generator produces three fonts from two
	 * parameter sets.
	 */
	private static void get_loadgamepagefont() 
	{
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("data/ttf/BRLNSDB.TTF"));
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter(); 
        FreeTypeFontGenerator.FreeTypeFontParameter parameter1 = new FreeTypeFontGenerator.FreeTypeFontParameter(); 
        
		parameter.size = 26;
		parameter.borderWidth = 1.0f;
		parameter.borderColor = Color.BLACK;
		parameter.minFilter  = Texture.TextureFilter.Linear;
		parameter.magFilter  = Texture.TextureFilter.Linear;  	   	
    	headerfont26  = generator.generateFont(parameter);
    	
		parameter1.size = 22;
		parameter1.borderWidth = 1.0f;
		parameter1.borderColor = Color.BLACK;
		parameter1.minFilter  = Texture.TextureFilter.Linear;
		parameter1.magFilter  = Texture.TextureFilter.Linear;  	   	
    	headerfont20  = generator.generateFont(parameter1);
    	
    	// Reuses the 26 px parameter with its border removed, so coinfont is the same size as
    	// headerfont26 but has no outline; it is then tinted black.
    	parameter.borderWidth = 0.0f;		
    	parameter.minFilter  = Texture.TextureFilter.Linear;
		parameter.magFilter  = Texture.TextureFilter.Linear;
    	coinfont = generator.generateFont(parameter);
    	coinfont.setColor(Color.BLACK);    	
    	
    	// Disposed only after all three fonts from this file have been generated; the second file
    	// gets its own generator.
    	generator.dispose();
    	
    	FreeTypeFontGenerator generator1 = new FreeTypeFontGenerator(Gdx.files.internal("data/ttf/FORTE.TTF"));
    	FreeTypeFontGenerator.FreeTypeFontParameter param = new FreeTypeFontGenerator.FreeTypeFontParameter();    
    	param.size = 26;
    	param.minFilter  = Texture.TextureFilter.Linear;
		param.magFilter  = Texture.TextureFilter.Linear;  	
		aboutfont = generator1.generateFont(param);
		aboutfont.setColor(Color.BLACK);
		
		// bigfont is the 70 px display font, with a 2 px black border and a black shadow offset 2
		// px right and 2 px down.
		FreeTypeFontGenerator.FreeTypeFontParameter param1 = new FreeTypeFontGenerator.FreeTypeFontParameter();
  		param1.size = 70;
  		param1.shadowColor = Color.BLACK;
  	  	param1.shadowOffsetX = 2;
  	  	param1.shadowOffsetY = 2;
  		param1.borderWidth = 2.0f;
  		param1.borderColor = Color.BLACK;
  		param1.minFilter  = Texture.TextureFilter.Linear;
  		param1.magFilter  = Texture.TextureFilter.Linear;	
     	bigfont = generator1.generateFont(param1);
     	
     	generator1.dispose();
	}

	/**
	 * Queues 21 sound effects and one music track. Every name here must also appear in
	 * get_loadSound, because both methods build the same path from the name.
	 */
	private static void loadSound()
	{
		managerload("bluejump");
		managerload("bombexplode");
		managerload("click");
		managerload("crackegg");
		managerload("cropdie");
		managerload("cropfly");
		managerload("cropgrumpy");
		managerload("flowergrow");
		managerload("game_win");
		managerload("gameover");
		managerload("gemsrearrange");
		managerload("icebreak");
		managerload("matchtl");
		managerload("movesbonus");
		managerload("popcoin");
		managerload("shovelp");
		managerload("specialgem");
		managerload("staraward");
		managerload("swapcrop");
		managerload("theasure");
		managerload("tractor");
		managerloadmusic("bgm");
	}

	/**
	 * For example, "click" becomes the key "data/sounds/click.ogg", and managerget must receive
	 * the identical string to find it.
	 */
	private static void managerload(String str)
	{
		manager.load("data/sounds/" + str + ".ogg", Sound.class);
	}

	private static Sound managerget(String str)
	{
		return manager.get("data/sounds/" + str + ".ogg", Sound.class);
	}

	/**
	 * The music file has the same path pattern but is queued as Music, which libGDX streams rather
	 * than decoding fully into memory. It must therefore be fetched with the Music type too.
	 */
	private static void managerloadmusic(String str)
	{
		manager.load("data/sounds/" + str + ".ogg", Music.class);
	}

	private static Music managergetmusic(String str)
	{
		return manager.get("data/sounds/" + str + ".ogg", Music.class);
	}

	/**
	 * A lookup throws if its name was not queued in loadSound or the file has not finished
	 * loading.
	 */
	private static void get_loadSound()
	{
		bluejump = managerget("bluejump");
		bombexplode = managerget("bombexplode");
		click = managerget("click");
		crackegg = managerget("crackegg");
		cropdie = managerget("cropdie");
		cropfly = managerget("cropfly");
		cropgrumpy = managerget("cropgrumpy");
		flowergrow = managerget("flowergrow");
		game_win = managerget("game_win");
		gameover = managerget("gameover");
		gemsrearrange = managerget("gemsrearrange");
		icebreak = managerget("icebreak");
		matchtl = managerget("matchtl");
		movesbonus = managerget("movesbonus");
		popcoin = managerget("popcoin");
		shovelp = managerget("shovelp");
		specialgem = managerget("specialgem");
		staraward = managerget("staraward");
		swapcrop = managerget("swapcrop");
		theasure = managerget("theasure");
		tractor = managerget("tractor");
		bgm = managergetmusic("bgm");
	}

	/**
	 * Only drops the references; the atlases themselves stay owned by the manager.
	 */
	private static void relaseResources() 
	{
		menuAtlas			= null;
		levelpage			= null;
		gameatlas			= null;
	}

	private static void Load_Level_images()
	{
		// The same path string is the key used by get_Load_Level_images.
		manager.load("data/level/levelpage.pack", TextureAtlas.class);
	}
	
	private static void get_Load_Level_images() 
	{
		/*	TextureAtlas */
		levelpage = manager.get ("data/level/levelpage.pack", TextureAtlas.class);
		
		// atlas regions are numbered from 1
		map			= new TextureRegion[8];
		// The indices are shifted by one, so slots 0..7 hold regions map 1 through map 8.
		for(int i=0;i<map.length;i++)
		{
			map[i]			= levelpage.findRegion("map", i + 1);
			Filter (map[i]);
		}
		
		Think			= levelpage.findRegion("think");
		Filter (Think);
		
		ls				= levelpage.findRegion("ls");
		Filter (ls);
		
		// lock0 and lock1 are indexed regions named "lock", whereas unlock below looks up a
		// separate region whose name is literally "lock1" with no index.
		lock0			= levelpage.findRegion("lock", 0);
		Filter (lock0);
		
		lock1			= levelpage.findRegion("lock", 1);
		Filter (lock1);
		
		unlock			= levelpage.findRegion("lock1");
		Filter (unlock);
		
		ns				= levelpage.findRegion("ns");
		Filter (ns);
	}

	private static void Load_menu_images()
	{
		manager.load("data/menu/menu_images.pack", TextureAtlas.class);
	}
	
	/**
	 * Reads the menu atlas. Filtering is applied either through Filter or by calling setFilter
	 * directly on the region's texture, which has the same effect.
	 */
	private static void get_Load_menu_images()
	{
		/*	TextureAtlas */
		menuAtlas = manager.get ("data/menu/menu_images.pack", TextureAtlas.class);
		
     	homebg 				= menuAtlas.findRegion("homebg");		
  	   	Filter (homebg);
		
		aboutbg 			= menuAtlas.findRegion("aboutbg");
  	   	aboutbg .getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);

	   	play				= menuAtlas.findRegion("play");
	   	play.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		 
		trans 				= menuAtlas.findRegion("trans");
		trans.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		// Allocated here but filled only after the home loop, with regions sound 0 and sound 1.
		sound =new TextureRegion[2];
		
		home =new TextureRegion[5];
		// Five regions, home 0 through home 4.
		for(int i=0;i<home.length;i++)
		{
			home[i]			= menuAtlas.findRegion("home", i);
			Filter(home[i]);
		}
		
		resetgame			= menuAtlas.findRegion("resetgame");
  	  	resetgame.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);

		sound[0]= menuAtlas.findRegion("sound", 0);
		sound[0].getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		sound[1]= menuAtlas.findRegion("sound", 1);
		sound[1].getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
	}
	
	private static void Farm_Load_game_images()
	{
		manager.load("data/farmgame/gamepage.pack", TextureAtlas.class);
	}
	
	/**
	 * Reads the game-page atlas. Every region name used here must exist in it, since a missing one
	 * yields null and Filter would then throw.
	 */
	private static void get_Farm_Load_game_images() 
	{
		/*	TextureAtlas */
		gameatlas = manager.get("data/farmgame/gamepage.pack",TextureAtlas.class);
		
		// A single loop fills three arrays because all three have length 9, pairing gem i,
		// angrygem i and num i at the same index.
		for (int i = 0; i < gemarray.length; i++) 
		{
			gemarray[i] = gameatlas.findRegion("gem", i);
			Filter (gemarray[i]);
			
			angrygemarray[i] = gameatlas.findRegion("angrygem", i);
			Filter (angrygemarray[i]);
			
			numarray[i] = gameatlas.findRegion("num", i);
			Filter (numarray[i]);
		}
	
		goalalert = gameatlas.findRegion("goalalert");
		Filter(goalalert);
		
		powerglow = gameatlas.findRegion("powerglow");
		Filter(powerglow);
		
		tikbox= gameatlas.findRegion("tikbox");
		Filter(tikbox);
		
		shovel= gameatlas.findRegion("shovel");
		Filter(shovel);
		
		cr = gameatlas.findRegion("cr");		
		Filter (cr);
		
	    cs = gameatlas.findRegion("cs");		
	    Filter (cs);
		
	    alert0	= gameatlas.findRegion("alert", 0);
	    Filter (alert0);
	    
	    alert1	= gameatlas.findRegion("alert", 1);
	    Filter (alert1);
	    
	    grass = gameatlas.findRegion("grass");
	    Filter (grass);
	    
	    hmb = gameatlas.findRegion("hmb");
	    Filter (hmb);
	    
	    sunflower = gameatlas.findRegion("sunflower");
	    Filter (sunflower);
	    
	    tracter = gameatlas.findRegion("tracter");
	    Filter (tracter); 
	    
	    coins = gameatlas.findRegion("coins");
	    Filter (coins);
	    
	    leafsprite = gameatlas.findRegion("leafsprite");
	    Filter (leafsprite);
	    
	    ice1 = gameatlas.findRegion("ice1");
	    Filter (ice1);
	    
	    background = gameatlas.findRegion("background");
	    Filter (background);
	    
	    header = gameatlas.findRegion("header");
	    Filter (header);
	    
	    header1 = gameatlas.findRegion("header1");
	    Filter (header1);
	    
	    leafbullet = gameatlas.findRegion("leafbullet");
	    Filter (leafbullet);
	    
	    co = gameatlas.findRegion("co");
	    Filter (co);
	    
	    // The two outline regions are named "upo" with indices 0 and 1.
	    for (int i = 0; i < outlineArray.length; i++) 
	    {
	    	outlineArray[i] = gameatlas.findRegion("upo", i);
	    	Filter (outlineArray[i]);
	    }
	    
	    symbol = new TextureRegion[5];
	    graysymbol = new TextureRegion[5];		
	    // symbol[i] and graysymbol[i] are filled in the same pass, so the coloured and grey
	    // versions of each icon share an index from 0 to 4.
	    for (int i = 0; i < symbol.length; i++) 
	    {
			symbol[i] = gameatlas.findRegion("pow", i);	
			Filter (symbol[i]);
			graysymbol[i] = gameatlas.findRegion("gpow", i);
			Filter (graysymbol[i]);
	    }
	    
	    glow = new TextureRegion[2];
	    star = new TextureRegion[2];
	    chamak = new TextureRegion[2];
	    goal = new TextureRegion[2];
	    butterfly = new TextureRegion[2];
	    base = new TextureRegion[2];	
	    bucket = new TextureRegion[2];
	    // glow.length, which is 2, bounds the loop for all seven two-slot arrays, so they must
	    // keep the same length. base reads regions named "b".
	    for (int i = 0; i <glow.length; i++) 
	    {
			glow[i] = gameatlas.findRegion("glow", i);
			Filter (glow[i]);
	    	
			star[i] = gameatlas.findRegion("star", i);
			Filter (star[i]);
			
			chamak[i] = gameatlas.findRegion("chamak", i);
			Filter (chamak[i]);
			 
			goal[i] = gameatlas.findRegion("goal", i);
			Filter (goal[i]);

			base[i] = gameatlas.findRegion("b", i);	
  	    	Filter (base[i]);			
			
  	    	butterfly[i] = gameatlas.findRegion("butterfly", i);			
  	    	Filter (butterfly[i]);
  	    	
  	    	tire= gameatlas.findRegion("tire");			
  	    	Filter (tire);
  	    	
  	    	bucket[i] = gameatlas.findRegion("bucket", i);			
  	    	Filter (bucket[i]);
		}
	    
	    t = new TextureRegion[8];
	    // Eight regions, t 0 through t 7.
	    for (int j = 0; j < t.length; j++) 
	    {
	    	t[j] = gameatlas.findRegion("t", j);			
	    	Filter (t[j]);
		}
	    
	    potwater = gameatlas.findRegion("potwater");		
	    Filter (potwater);
	    
	    iceburst = gameatlas.findRegion("iceburst");		
	    Filter (iceburst);
	    
	    progressbar = gameatlas.findRegion("progressbar");		
	    Filter (progressbar);
	    
	    ministar = gameatlas.findRegion("ministar");		
	    Filter (ministar);
	    
	    matback = gameatlas.findRegion("matback");
	    Filter (matback);
	    
	    right = gameatlas.findRegion("right");
	    Filter (right);
	    
	    cross = gameatlas.findRegion("cross");
	    Filter (cross);
	    
	    matback = gameatlas.findRegion("matback");
	    Filter (matback);
	    
	    paused = gameatlas.findRegion("paused");
	    Filter (paused);
	    
	    homes = gameatlas.findRegion("home");
	    Filter (homes);
	    
	    next = gameatlas.findRegion("next");
	    Filter (next);
	    
	    retry = gameatlas.findRegion("retry");
	    Filter (retry);
	    
	    sprite = gameatlas.findRegion("sprite");
	    Filter (sprite);
	}

	private static void Loadgamepagefont() 
	{
	
	}

	/**
	 * Sets linear min and mag filtering on the whole texture page behind the region, so every
	 * region sharing that page is affected. A null region throws a NullPointerException.
	 */
	private static void Filter(TextureRegion region) 
	{
		region.getTexture().setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
	}
	
}
