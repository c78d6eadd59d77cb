/*
 * Shows a vertically scrolling map of level markers, lets the player drag or fling through it, and
 * opens the tapped level or the menu. The constructor fills the static position list and sets up
 * the camera, music and animation helpers. Each render call draws tiles and markers shifted by the
 * static offset y, advances any fling, polls the back key and installs a new input adapter.
 * touchDown records the start point and time, touchDragged scrolls in fixed steps, and touchUp
 * measures speed to start a fling or treats a short touch as a tap. The static flags start_up,
 * start_down, i_vel and d_vel carry a fling from touchUp into later render calls.
 */
package screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.i3games.harvestking.HarvestVest;

import controller.Assets;

import custom.FrameIncrement;
import custom.ScaleAnimation;

import java.util.ArrayList;
import java.util.Date;

public class LevelScreen implements Screen{
	private int noOfimage = 8;
	private int k = 0;
	private boolean iseditor = false;
	private HarvestVest stGame;
	private OrthographicCamera camera;
	private Music bgm;
	private ScaleAnimation sao;
	
	/**
	 * One map coordinate per level, indexed from 0 (level number minus one); HarvestVest.gameLevel
	 * indexes it directly, so it must stay within the 100 entries addPosition adds.
	 */
	public static ArrayList<Vector2> position;
	private float lx;
	private float ly;
	/**
	 * Vertical scroll offset added to every drawn y; render and touchDragged keep it between 0 and
	 * about -getlimit(), and a single step may pass the limit before being clamped.
	 */
	public static float y;
	private int rotation;
	private boolean set;
	/**
	 * Peak set by touchUp; during a fling acc climbs by 1 per frame until it exceeds vel, then
	 * falls back below zero.
	 */
	private float vel;
	private float acc;
	private boolean move;
	public static boolean start_down;
	public static boolean start_up;
	public static boolean d_vel;
	public static boolean i_vel;
	
	/**
	 * Millisecond timestamps of the last press and release, used to compute the swipe speed.
	 */
	private long time_up;
	private long time_down;
	private int cur_y;
	private int cur_x;
	public static final int SCREEN_WIDTH = 480;
	public static final int SCREEN_HEIGHT = 800;
	private Date date;
	private int index;
	private FrameIncrement fio;
	private boolean isBackButtonActive;
	

	public LevelScreen(HarvestVest stGame){
		// Game reference is passed which we can use to change screen
		this.stGame = stGame;
		bgm = Gdx.audio.newMusic(Gdx.files.internal("data/sounds/bgm.ogg"));

		
		camera = new OrthographicCamera();
		// A fixed 480 by 800 world, so every handler rescales touch coordinates to this size
		// whatever the window size.
		camera.setToOrtho(false, SCREEN_WIDTH, SCREEN_HEIGHT);
		
		
		position = new ArrayList<Vector2>();
		fio = new FrameIncrement(30);
		sao = new ScaleAnimation(0.0005f, 0.00033333333f, .9f, .9f);
		addPosition();
	}
	
	private void drawhomebuttononrighttop(SpriteBatch batch){
		// Drawn with origin 50,50 inside a 100-unit box, so the scaling from sao pulses around
		// (430,750); touchUp hit-tests the same 380,700,100,100 box.
		batch.draw(Assets.homes, 380, 700, 50, 50, 100, 100, sao.getScaleX(),sao.getScaleY(), 0);
	}
	
	/**
	 * Each entry is the bottom-left of a 50-unit marker in map coordinates, rising up the map; the
	 * editor in touchUp prints the list in exactly this form.
	 */
	private void addPosition(){
		position.add(new Vector2(217f,83f));
		position.add(new Vector2(324f,83f));
		position.add(new Vector2(396f,137f));
		position.add(new Vector2(349f,222f));
		position.add(new Vector2(235f,244f));
		position.add(new Vector2(149f,247f));
		position.add(new Vector2(116f,349f));
		position.add(new Vector2(227f,409f));
		position.add(new Vector2(363f,473f));
		position.add(new Vector2(371f,567f));
		position.add(new Vector2(292f,610f));
		position.add(new Vector2(209f,651.5f));
		position.add(new Vector2(159f,740.5f));
		position.add(new Vector2(138f,839.5f));
		position.add(new Vector2(193f,937.5f));
		position.add(new Vector2(197f,1042.5f));
		position.add(new Vector2(176f,1125.5f));
		position.add(new Vector2(219f,1193.5f));
		position.add(new Vector2(315f,1198.5f));
		position.add(new Vector2(387f,1246.5f));
		position.add(new Vector2(376f,1340.5f));
		position.add(new Vector2(316f,1380f));
		position.add(new Vector2(228f,1388f));
		position.add(new Vector2(142f,1408f));
		position.add(new Vector2(123f,1479f));
		position.add(new Vector2(156f,1555f));
		position.add(new Vector2(201f,1646.5f));
		position.add(new Vector2(279f,1659.5f));
		position.add(new Vector2(387f,1734.5f));
		position.add(new Vector2(323f,1806.5f));
		position.add(new Vector2(222f,1815.5f));
		position.add(new Vector2(130f,1835.5f));
		position.add(new Vector2(108f,1911.5f));
		position.add(new Vector2(163f,1960.5f));
		position.add(new Vector2(249f,1984.5f));
		position.add(new Vector2(380f,2081.5f));
		position.add(new Vector2(359f,2153.5f));
		position.add(new Vector2(282f,2188.5f));
		position.add(new Vector2(208f,2235.5f));
		position.add(new Vector2(164f,2307.5f));
		position.add(new Vector2(126f,2381.5f));
		position.add(new Vector2(163f,2451f));
		position.add(new Vector2(199f,2532f));
		position.add(new Vector2(195f,2613f));
		position.add(new Vector2(159f,2707f));
		position.add(new Vector2(239f,2758f));
		position.add(new Vector2(336f,2783f));
		position.add(new Vector2(390f,2856f));
		position.add(new Vector2(343f,2936f));
		position.add(new Vector2(245f,2956f));
		position.add(new Vector2(167f,2961f));
		position.add(new Vector2(120f,3027.5f));
		position.add(new Vector2(148f,3114.5f));
		position.add(new Vector2(211f,3179.5f));
		position.add(new Vector2(283f,3218.5f));
		position.add(new Vector2(330f,3289.5f));
		position.add(new Vector2(307f,3348.5f));
		position.add(new Vector2(223f,3373.5f));
		position.add(new Vector2(151f,3395.5f));
		position.add(new Vector2(95f,3449.5f));
		position.add(new Vector2(117f,3524.5f));
		position.add(new Vector2(179f,3573.5f));
		position.add(new Vector2(245f,3608.5f));
		position.add(new Vector2(319f,3655.5f));
		position.add(new Vector2(243f,3694.5f));
		position.add(new Vector2(186f,3743.5f));
		position.add(new Vector2(157f,3821f));
		position.add(new Vector2(216f,3874f));
		position.add(new Vector2(289f,3898f));
		position.add(new Vector2(359f,3947f));
		position.add(new Vector2(347f,4043f));
		position.add(new Vector2(269f,4076f));
		position.add(new Vector2(189f,4115f));
		position.add(new Vector2(117f,4183f));
		position.add(new Vector2(186f,4243f));
		position.add(new Vector2(261f,4290f));
		position.add(new Vector2(315f,4351f));
		position.add(new Vector2(323f,4439f));
		position.add(new Vector2(263f,4511f));
		position.add(new Vector2(208f,4571f));
		position.add(new Vector2(190f,4652f));
		position.add(new Vector2(222f,4739f));
		position.add(new Vector2(259f,4816f));
		position.add(new Vector2(252f,4911f));
		position.add(new Vector2(224f,5010f));
		position.add(new Vector2(245f,5103f));
		position.add(new Vector2(298f,5166f));
		position.add(new Vector2(287f,5257f));
		position.add(new Vector2(170f,5347.5f));
		position.add(new Vector2(222f,5416.5f));
		position.add(new Vector2(268f,5491.5f));
		position.add(new Vector2(241f,5587.5f));
		position.add(new Vector2(185f,5658.5f));
		position.add(new Vector2(157f,5748.5f));
		position.add(new Vector2(192f,5835.5f));
		position.add(new Vector2(234f,5927.5f));
		position.add(new Vector2(225f,6022.5f));
		position.add(new Vector2(160f,6087.5f));
		position.add(new Vector2(139f,6165.5f));
		position.add(new Vector2(170f,6253.5f));
	}

	private void drawStarRating(SpriteBatch batch,float iconX,float iconY,int stars){
		// Centres the stars on iconX, 19 units apart and drawn 21 to the right. For three stars,
		// 57/2 is 28 in integer division, so the stars sit at iconX-7, iconX+12 and iconX+31, and
		// the middle one is raised by 5.
		int t=(int) (iconX-((stars*19)/2));
		for(int i=1;i<=stars;i++){
			if(stars==3 && i==2)batch.draw(Assets.ministar,t+21,iconY+45 );
			else batch.draw(Assets.ministar,t+21,iconY+40);
			t+=19;
		}
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();

		stGame.batch.setProjectionMatrix(camera.combined);
		stGame.batch.begin();
		// Tile i covers y+i*800 to y+(i+1)*800, so at y = -5600 the last of the 8 tiles fills the
		// screen.
		for(int i = 0;i<noOfimage;i++){
			stGame.batch.draw(Assets.map[i], 0,y+i*800, 480, 800);
		}
		// Counts 0 to 360 and wraps, one degree per frame.
		rotation++;
		if(rotation == 361)
			rotation = 0;
		// The 100-unit box at x-25, y-25 has its centre at x+25, y+25, the centre of the 50-unit
		// current-level marker, so the sprite spins around it.
		stGame.batch.draw(Assets.ls,position.get(HarvestVest.gameLevel).x-25, position.get(HarvestVest.gameLevel).y+y-25,50,50,100,100,1,1,rotation);
		for(int i = 0;i<position.size();i++){
			// Levels up to the current one get a marker, number and (for finished ones) stars;
			// later levels get only the other marker.
			if(i <=HarvestVest.gameLevel){
				if(i>=57 && i<=84){
					stGame.batch.draw(Assets.lock1, position.get(i).x,position.get(i).y+y,50,50);
				}else {
					stGame.batch.draw(Assets.lock0, position.get(i).x,position.get(i).y+y,50,50);
				}
				if(i<HarvestVest.gameLevel){
					drawStarRating(stGame.batch,position.get(i).x,position.get(i).y+y,HarvestVest.starArray[i]);
				}
				if(i<9){
					// this code is level selctor
					farm_drawImageFromLinearSheet(stGame.batch, Assets.ns, (i+1),position.get(i).x+5+8, position.get(i).y+y-10+14, 26, 26);
				}else if(i>=9 && i<99){

					// Two-digit numbers split into tens and units; index 41 is level 42, drawing
					// cell 4 and then cell 2, 15 units to the right.
					farm_drawImageFromLinearSheet(stGame.batch, Assets.ns, (i+1)/10,position.get(i).x+6, position.get(i).y+y-10+14, 26, 26);
					farm_drawImageFromLinearSheet(stGame.batch, Assets.ns, (i+1)%10,position.get(i).x+6+15, position.get(i).y+y-10+14, 26, 26);
				}else if(i>=99 && i<999){

					// Index 99 is level 100, drawing cells 1, 0 and 0.
					farm_drawImageFromLinearSheet(stGame.batch, Assets.ns, (i+1)/100,position.get(i).x-10+6, position.get(i).y+y-10+14, 26, 26);
					farm_drawImageFromLinearSheet(stGame.batch, Assets.ns, ((i+1)%100/10),position.get(i).x+6+5, position.get(i).y+y-10+14, 26, 26);
					farm_drawImageFromLinearSheet(stGame.batch, Assets.ns, ((i+1)%100%10),position.get(i).x+7+20, position.get(i).y+y-10+14, 26, 26);
				}
			}else{
				stGame.batch.draw(Assets.unlock, position.get(i).x,position.get(i).y+y,50,50);
			}
		}
		sao.update();
		index = fio.getframeindex(2);
		// The frame index from fio picks one 104 by 104 frame, drawn above the current level's
		// marker.
		stGame.batch.draw(GameScreen.gettextureregion(Assets.Think,index, 104, 104), position.get(HarvestVest.gameLevel).x,position.get(HarvestVest.gameLevel).y+y+35,80,80);
		drawhomebuttononrighttop(stGame.batch);
		if(iseditor){
			Assets.headerfont20.draw(stGame.batch,k+"", 240, 735);
		}
		stGame.batch.end();
		// Each frame moves y by 2*acc; for vel 25 acc runs 1 up to 26 and back down, so the scroll
		// speeds up and then slows.
		if(start_up){
			
			if(i_vel){
				acc++;
			}
			if(d_vel){
				acc--;
			}
			if(acc > vel){
				i_vel = false;
				d_vel = true;
			}
			if(acc < 0){
				d_vel = false;
				start_up = false;
				acc = 0;
			}
			// The step is written as SCREEN_HEIGHT times 2*acc/SCREEN_HEIGHT, which reduces to
			// 2*acc.
			if(y>-getlimit())y-=SCREEN_HEIGHT*Math.abs(2*acc/SCREEN_HEIGHT);
			else y = -getlimit();
		}
		if(start_down){
			
			if(i_vel){
				acc++;
			}
			if(d_vel){
				acc--;
			}
			if(acc > vel){
				i_vel = false;
				d_vel = true;
			}
			if(acc < 0){
				d_vel = false;
				start_down = false;
				acc = 0;
			}
			// The condition reduces to y < 0, so scrolling down stops at the map bottom.
			if(getlimit()+y<getlimit())y+=SCREEN_HEIGHT*Math.abs(2*acc/SCREEN_HEIGHT);
			else y = 0;
		}
		
		// Polled every frame; setCatchBackKey in show keeps the back key from leaving the app so
		// it reaches here.
		if(isBackButtonActive && Gdx.input.isKeyPressed(Keys.BACK)){
			Menu_Screen.bak = true;
			stGame.setScreen(new Menu_Screen(stGame));
			if(Menu_Screen.Music)bgm.stop();
		}
		// The handlers close over this screen's fields, so touch state lives in them between
		// events.
		Gdx.input.setInputProcessor(new InputAdapter(){
			
			public boolean touchUp(int x, int y, int pointer, int button) {
				// x and y are ints, so the rescale is integer division before the float
				// assignment.
				lx = x * SCREEN_WIDTH / Gdx.graphics.getWidth();
				ly = SCREEN_HEIGHT - y * SCREEN_HEIGHT / Gdx.graphics.getHeight();
				if(iseditor){
					if(set && !move){
						set = false;
						position.get(k).x = lx-25;
						// The parameter y shadows the static offset, hence LevelScreen.y;
						// subtracting it turns the screen point into map coordinates.
						position.get(k).y = -LevelScreen.y+ly-25;
					}
					for(int j =0;j<position.size();j++)
						System.out.println("position.add(new Vector2("+position.get(j).x+"f,"+position.get(j).y+"f));");
					System.out.println("-----------------------------------------------------------------------------------------");
				}
				date = new Date();
				time_up = date.getTime();
				// Speed is vertical distance over elapsed ms, times 10; a 100-unit swipe in 40 ms
				// gives 10*100/40 = 25, over the 12.5 threshold.
				vel = 10*Math.abs((ly-cur_y)/(time_up-time_down));
				// A release within 5 units of the press counts as a tap, unless the speed check
				// below marks it as a move.
				if(ly-cur_y<=5 && ly-cur_y>=-5){
					move = false;
				}
				if(vel>=12.5){
					move = true;
					// A fling also needs more than 24 units of travel, matching the drag threshold
					// in touchDragged.
					if(ly-cur_y<-24){
						start_up = true;
						i_vel = true;
						start_down = false;
					}
					if(ly-cur_y>24){
						start_down = true;
						start_up = false;
						i_vel = true;
					}

				}
				if(!move){
					// Tested before the markers, so the home box wins over any marker beneath it.
					if(new Rectangle(380, 700, 100, 100).contains(lx, ly)){
						Menu_Screen.bak = true;
						stGame.setScreen(new Menu_Screen(stGame));
						if(Menu_Screen.Music)bgm.stop();
					}else{
						for(int j =0;j<position.size();j++){	
							if(new Rectangle(position.get(j).x-25, position.get(j).y-25, 50, 50).contains(lx-25, ly-25-LevelScreen.y)){
								if(!iseditor && j<=HarvestVest.gameLevel){
									// GameScreen takes a 1-based level number, while j is 0-based;
									// only unlocked indices, up to gameLevel, can start.
									GameScreen.levelno = j+1;
									stGame.setScreen(new GameScreen(stGame));
									if(Menu_Screen.Music)bgm.stop();
									if(!Menu_Screen.Sound){
										Assets.click.stop();
										Assets.click.play();
									}
								}
							}
						}
					}
				}
				return false;
			}
			
			public boolean touchDown(int x, int y, int pointer, int button) {
				// Converts the touch to world units with the origin at the bottom, overwriting the
				// parameter.
				y = SCREEN_HEIGHT - y * SCREEN_HEIGHT / Gdx.graphics.getHeight();
				cur_y = y;
				cur_x = x * SCREEN_WIDTH / Gdx.graphics.getWidth();
				if(iseditor){
					// Editor mode only: the two top corner boxes step the selected index k up or
					// down, clamped to the list, and any other press arms set so the next release
					// moves entry k.
					if(new Rectangle(0,780,30,30).contains(cur_x, cur_y)){
						k++;
						if(k>=position.size()){
							k = position.size()-1;
						}
					}else if(new Rectangle(460,780,30,30).contains(cur_x, cur_y)){
						k--;
						if(k<=0){
							k = 0;
						}
					}else{
						set = true;
					}
				}
				date = new Date();
				// Zeroing acc ends a fling in its slowing phase on the next frame, since acc then
				// drops below zero.
				acc = 0;
				time_down = date.getTime();
				move = false;
				return false;
			}
			
			public boolean touchDragged(int x, int y, int pointer) {
				lx = x * SCREEN_WIDTH / Gdx.graphics.getWidth();
				ly = SCREEN_HEIGHT - y * SCREEN_HEIGHT / Gdx.graphics.getHeight();
				move = true;
				// Each drag event past 24 units moves the map 7.5 units, as long as y is still
				// inside its range.
				if(ly-cur_y< -24 && LevelScreen.y>-getlimit()){
					LevelScreen.y -=7.5;
				}
				if(ly-cur_y>24 && getlimit()+LevelScreen.y<getlimit()){
					LevelScreen.y +=7.5;
				}
				return false;
				
			}
			
			public boolean keyDown(int keycode) {
				// Returns to the menu like the back key, but leaves Menu_Screen.bak unchanged.
				if(keycode==Keys.DEL){
					stGame.setScreen(new Menu_Screen(stGame));
					if(Menu_Screen.Music)bgm.stop();
				}
				
				return super.keyDown(keycode);
			}
		});
	}
	
	public float getlimit(){
		// (8 - 1) * 800 = 5600, the scroll range that brings the top tile into view.
		return (noOfimage-1)* 800;
	}

	private void farm_drawImageFromLinearSheet(SpriteBatch c,
			TextureRegion tr, int frame, float left, float top, float w, float h) {
		// Copies a w by h cell from the sheet, frame cells to the right of the region start, at
		// the same size; frame 4 with w 26 reads from regionX + 104.
		c.draw(tr.getTexture(), left, top, //destination rectangle position
				(int) (tr.getRegionX() + frame * w), tr.getRegionY(), //source position
				(int) w, (int) h);//source ending dimensions
	}
	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		setBackButtonActive(true);
		// Music plays only when the menu's Music flag is on, which is also the condition for
		// stopping it when leaving.
		if(Menu_Screen.Music){
			bgm.setLooping(true);
			bgm.play();
		}
		
	}
	
	private void setBackButtonActive(boolean isBackButtonActive) {
		Gdx.input.setCatchBackKey(true);
		this.isBackButtonActive = isBackButtonActive;
		
	}
	

	@Override
	public void hide() {
		// every exit makes a new screen, so this one frees its music here
		dispose();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		// Releases the music created in the constructor; hide calls this, so the screen cannot be
		// shown again afterwards.
		bgm.dispose();
	}
}
