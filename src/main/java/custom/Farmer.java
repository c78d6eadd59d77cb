/*
 * Loads a Spriter character from an SCML file and draws it through the caller's SpriteBatch using
 * a libGDX drawer. The constructor must run first. After that, DrawFarmer places, advances and
 * draws the player each frame, SwitchAnimation picks an animation by index, and dispose frees the
 * shape renderer and the loaded images.
 */
package custom;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.brashmonkey.spriter.Data;
import com.brashmonkey.spriter.Drawer;
import com.brashmonkey.spriter.LibGdxDrawer;
import com.brashmonkey.spriter.LibGdxLoader;
import com.brashmonkey.spriter.Player;
import com.brashmonkey.spriter.SCMLReader;

public class Farmer {

	ShapeRenderer renderer;
	SpriteBatch batch;
	LibGdxLoader loader;
	Drawer<Sprite> drawer;
	Player player;
	
	public static final int compost = 0;
	public static final int seed = 1;
	public static final int water = 2;
    public static final int shovel = 3;
    public static final int medicine=4;

	public Farmer(SpriteBatch batch) {
		this.batch = batch;
		FileHandle handle = Gdx.files.internal("data/character/character pig.scml");

		Data data = new SCMLReader(handle.read()).getData();

		loader = new LibGdxLoader(data);
		// The loader is given the SCML file itself, and it loads the images that the parsed data
		// refers to.
		loader.load(handle.file());

		renderer = new ShapeRenderer();
		drawer = new LibGdxDrawer(loader, batch, this.renderer);
		player = new Player(data.getEntity(0));
		
		player.setPosition(240, 220);
		player.setScale(1);
		player.speed = 15;
	
	}
	
	public void DrawFarmer(int goalScreenX)
	{
		// x follows goalScreenX plus a fixed 240 while y stays at 220, so a goalScreenX of 0 gives
		// the constructor's starting position.
		player.setPosition(goalScreenX + 240, 220);
		player.update();
		drawer.draw(player);
		
	}
	
	public void SwitchAnimation(int x){
		player.setAnimation(x);
	}

	public void dispose()
	{
		renderer.dispose();
		loader.dispose();
	}

}
