/*
 * Runs the potato-washing step: the player drags a dirty potato onto a tiny target by the sink,
 * which starts a water animation and a six-second cross-fade to a clean potato, after which a next
 * arrow slides on-screen and leads to the cut-potato scene through SceneManager. createPotatoClean
 * must run first; it loads both tiled regions, then builds the background, the play sprites, the
 * arrow and a hidden dialog in that order, so later children draw over earlier ones. The sprites
 * are fields shared by the touch handlers and modifier listeners, which move, animate and register
 * or unregister them as the steps advance. appearDialog shows the dialog, and its no button hides
 * it again and gives the arrow back its touch.
 */
package com.velvatec.french.fries.maker.scene;

import com.velvatec.french.fries.maker.manager.ResourceManager;
import com.velvatec.french.fries.maker.manager.SceneManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;

public class PotatoCleanScene extends Scene
{
	/**
	 * dirty_potato carries clean_potato as a child, transparentImg is the drop target, and hand is
	 * hidden on the first drag.
	 */
	AnimatedSprite dirty_potato,clean_potato,hand,transparentImg,dialog;
	private TextureRegion bgRegion;
	AnimatedSprite next_arrow,sink,bowl,noButton,yesButton,transImg;
	Sprite bg;
	TiledTextureRegion potatoCleanRegion;
	TiledTextureRegion dialogueRegion;
	
	/**
	 * Set in createPotatoClean rather than a constructor, so it keeps its earlier value until that
	 * method runs.
	 */
	public static PotatoCleanScene instance;

	
	
	public void createPotatoClean()
	{
		
		// Touch areas registered later are offered each event first, so the dialog parts,
		// registered last, get touches before the play sprites.
		setOnAreaTouchTraversalFrontToBack();
		ResourceManager.getInstance().activity.admobInterstial();
		// Both regions must exist before the builders below, because every sprite constructor
		// reads one of them.
		potatoCleanRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/scene_PotatoCleanScene/", "potatoClean_tp.xml", new int[1], 9);
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[1], 5);

		instance = this;
		
		Background();
		otherSprites();
		NextArrow();
		dialog();
	}
	
	public void Background()
	{
		bgRegion = ResourceManager.getInstance().getSimpleRegion(800 , 480, "gfx/scene_PotatoCleanScene/bg.png");
		bg = new Sprite(0 , 0, 800, 480, bgRegion, ResourceManager.getInstance().vbom);

		this.attachChild(bg);

	}
	

	private void NextArrow()
	{
		// Starts at x -650, outside the 800-wide view; the end of the wash moves it to 650.
		next_arrow=new AnimatedSprite(-650, 80, 101, 72, potatoCleanRegion, ResMgr().vbom)
		{
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				if(pSceneTouchEvent.isActionDown())
				{
					SceneManager.getInstance().creatCutPotato();	
			    	// Unregistering stops a second tap from calling creatCutPotato again.
			    	PotatoCleanScene.this.unregisterTouchArea(next_arrow);
		  		   
	  		   // Sound plays unless the soundInfo preference is 1; a missing value reads as 0, so
	  		   // sound is on by default, and seekTo(0) restarts the clip from its start.
	  		   if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
					{
			  		   SoundClass.getInstance().next_sound.seekTo(0);
			  		   SoundClass.getInstance().next_sound.play();
					}
		    	
				}
				
				return true;
			}
		};
		attachChild(next_arrow);
		registerTouchArea(next_arrow);
	}

	
	private void otherSprites()
	{
		sink = new AnimatedSprite(240, 173, 588, 305, potatoCleanRegion, ResMgr().vbom);
		 this.attachChild(sink);
		 sink.animate(new long[]{10}, new int[]{5});
				 
		bowl = new AnimatedSprite(0, 297, 224, 159, potatoCleanRegion, ResMgr().vbom);
		 this.attachChild(bowl);
		 bowl.animate(new long[]{10}, new int[]{0});
				 
		dirty_potato = new AnimatedSprite(20, 310, 150, 100, potatoCleanRegion, ResMgr().vbom)
		{
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				
				if(pSceneTouchEvent.isActionMove())
				{
					// Centres the potato on the finger: a touch at (300, 200) puts its 150x100 box
					// at (225, 150).
					this.setPosition(pSceneTouchEvent.getX() - this.getWidth()/2, pSceneTouchEvent.getY() - this.getHeight()/2);
					hand.setVisible(false);
					// The target is only 0.1 pixels wide at (610, 320), so this fires only when
					// the potato's box covers that point.
					if(dirty_potato.collidesWith(transparentImg))
					{
						// Unregistering ends the drag so the wash sequence below starts only once.
						PotatoCleanScene.this.unregisterTouchArea(dirty_potato);
						dirty_potato.setPosition(450,330);
						if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
						{
							SoundClass.getInstance().waterSound.play();
						}
						sink.animate(new long[]{100, 100}, new int[]{6,7});
						// Loops x between 500 and 530, 0.2 s each way, until the fade's finish
						// clears it.
						dirty_potato.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(.2f, 500, 530),
								new MoveXModifier(.2f, 530, 500))));
						// The clean potato fades in from 0 to 1 over 6 s while onModifierStarted
						// starts a matching 6 s fade-out of the dirty one.
						clean_potato.registerEntityModifier(new AlphaModifier(6, 0, 1, new IEntityModifier.IEntityModifierListener() 
						{

							@Override
							public void onModifierStarted(
									IModifier<IEntity> pModifier, IEntity pItem) 
							{
								dirty_potato.registerEntityModifier(new AlphaModifier(6, 1, 0));
							}

							@Override
							public void onModifierFinished(
									IModifier<IEntity> pModifier, IEntity pItem) 
							{
								// Returns the sink to frame 5, the frame otherSprites gave it, and
								// brings the arrow on-screen.
								sink.animate(new long[]{100}, new int[]{5});
								next_arrow.setPosition(650, 80);
								next_arrow.animate(new long[]{10}, new int[]{4});
								next_arrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(.2f, 640, 660),
										new MoveXModifier(.4f, 660, 640))));
								SoundClass.getInstance().waterSound.pause();
								// Stops the wiggle loop, leaving the potato wherever the loop last
								// put it.
								dirty_potato.clearEntityModifiers();
							}
						}));
						      
					}
				}
				if(pSceneTouchEvent.isActionUp())
				{
					// Any release moves the potato to the target's position, (610, 320).
					dirty_potato.setPosition(transparentImg.getX() ,transparentImg.getY());
				}
				
				return true;
			}
				
		};
		this.attachChild(dirty_potato);
		registerTouchArea(dirty_potato);
		dirty_potato.animate(new long[]{10}, new int[]{2});
		
		
		clean_potato = new AnimatedSprite(0, 0, 150, 100, potatoCleanRegion, ResMgr().vbom);
		// As a child at (0, 0) it follows every move of the dirty potato.
		dirty_potato.attachChild(clean_potato);
		clean_potato.animate(new long[]{10}, new int[]{1});
		// A near-instant fade to 0 hides the clean potato until the wash fades it back in.
		clean_potato.registerEntityModifier(new AlphaModifier(0.0001f, 1, 0));
		
		hand = new AnimatedSprite(40, 160, 150, 129, potatoCleanRegion, ResMgr().vbom);
		this.attachChild(hand);
		hand.animate(new long[]{10}, new int[]{3});
		// Hint loops x from 40 to 80 in 0.2 s and back in 0.4 s.
		hand.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new MoveXModifier(.2f, 40, 80),
				new MoveXModifier(.4f, 80, 40))));
		
		transparentImg = new AnimatedSprite(610, 320, 0.1f, 0.1f, potatoCleanRegion, ResMgr().vbom);
		this.attachChild(transparentImg);
		transparentImg.animate(new long[]{10}, new int[]{8});
		

	}
	
	public void appearDialog()
	{
		// Scale 1 lets the full-screen layer cover the scene; its handler returns true, so touches
		// on it do not reach areas behind it.
		transImg.setScale(1);
		// Clears any close animation still running from the no button so it cannot fight the
		// opening one.
		dialog.clearEntityModifiers();
		// Grows from 0 to full size while turning two full circles, 720 degrees, in 0.4 s.
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(.4f, 0, 1),
				new RotationModifier(.4f, 0f,720f))
		
		);
		setOnAreaTouchTraversalFrontToBack();
		// The arrow cannot be tapped while the dialog is open.
		PotatoCleanScene.this.unregisterTouchArea(next_arrow);
		
	}
	
	private void dialog()
	{
		transImg=new AnimatedSprite(0, 0, 800, 480, dialogueRegion, ResMgr().vbom)
		{
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				if(pSceneTouchEvent.isActionDown())
				{
					
				}		
				return true;
			}
		};
		this.attachChild(transImg); 
		registerTouchArea(transImg);
		// Scale 0 keeps the layer and all its children out of sight until appearDialog.
		transImg.animate(new long[]{1},new int[]{4});
		transImg.setScale(0);
		
		dialog=new AnimatedSprite(100, 60, 549, 378, dialogueRegion, ResMgr().vbom);
		transImg.attachChild(dialog); 
		dialog.animate(new long[]{1},new int[]{2});
		dialog.setScale(0);
		
		yesButton =new AnimatedSprite(80, 185, 174, 81, dialogueRegion, ResMgr().vbom)
		{
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				if(pSceneTouchEvent.isActionDown())
				{
					// Ends the whole process at once.
					System.exit(0);
				}
				return true;
			}
		};
		dialog.attachChild(yesButton); 
		registerTouchArea(yesButton);
		yesButton.animate(new long[]{1},new int[]{3});
		
		noButton =new AnimatedSprite(300, 185, 174, 81,dialogueRegion, ResMgr().vbom)
		{
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{
				if(pSceneTouchEvent.isActionDown())
				{
					
						// Plays the opening animation in reverse: scale 1 to 0 and 720 degrees
						// back to 0 in 0.4 s.
						dialog.registerEntityModifier(new ParallelEntityModifier(
								new ScaleModifier(.4f, 1, 0),
								new RotationModifier(.4f, 720f,0f)));
						// Scaling the parent layer to 0 at once also shrinks the dialog child with
						// it.
						transImg.setScale(0);
						// Restores the arrow's touch that appearDialog removed.
						PotatoCleanScene.this.registerTouchArea(next_arrow);	
				}
				return true;
			}
		};
		dialog.attachChild(noButton); 
		registerTouchArea(noButton);
		noButton.animate(new long[]{1},new int[]{0});
		
	}
	
	/**
	 * Short form of ResourceManager.getInstance(), used by the sprite constructors.
	 */
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
			
	}
	
}
