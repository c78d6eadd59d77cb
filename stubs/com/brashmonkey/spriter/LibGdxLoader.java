package com.brashmonkey.spriter;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Replacement for Spriter's libGDX loader, which no package serves: loads every image the SCML
 * names, relative to the SCML's folder, as a Sprite.
 */
public class LibGdxLoader extends Loader<Sprite> {
	public LibGdxLoader(Data data) {
		super(data);
	}

	@Override
	protected Sprite loadResource(FileReference ref) {
		String name = data.getFile(ref).name;
		return new Sprite(new Texture(Gdx.files.internal(root == null ? name : root + "/" + name)));
	}

	@Override
	public void dispose() {
		for (Sprite sprite : resources.values())
			sprite.getTexture().dispose();
		super.dispose();
	}
}
