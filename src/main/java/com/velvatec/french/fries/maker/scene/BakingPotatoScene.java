/*
 * Runs one interactive frying step as an AndEngine Scene, in which each touch or drag starts the
 * next one through entity-modifier callbacks. Tapping the stove button lights the flame and slides
 * in the oil bottle. Dragging the bottle onto an invisible strip fades the oil in and then brings
 * in the bowl. Dragging the bowl onto the same strip plays frying frames, then shows chips in the
 * pan and slides in the plate and spoon. Two spoon drags move the chips to the plate and start the
 * arrow bouncing, and tapping the arrow opens the next scene through SceneManager. A yes/no
 * overlay built last can be shown with appearDialog.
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

public class BakingPotatoScene extends Scene{

	private TextureRegion bgRegion;
	/**
	 * Frame sheet for the overlay, its dim background and its yes and no buttons.
	 */
	TiledTextureRegion dialogueRegion;
	/**
	 * Frame sheet shared by every sprite here except bg and the overlay pieces; each sprite shows
	 * one frame chosen by index in its animate call.
	 */
	TiledTextureRegion bakingPotatoRegion;
	Sprite bg;

	/**
	 * Most of these are built in the helper methods and read later inside other sprites' touch
	 * handlers and modifier callbacks, so they must all be assigned before the player can touch
	 * anything.
	 */
	AnimatedSprite on_off_btn,stove,fry_Pan,oil,oil_bottle,plate,spoon,spoon2,potato_in_plate,
	bowl,potato_chips_1,potato_chips_2,chips_AnimatedSprite,next_arrow,transparentImg;
	private AnimatedSprite flame_AnimatedSprite, bubbles_AnimatedSprite;
	AnimatedSprite dialog,yesButton,noButton,transImg;


	/**
	 * Must run once before the scene is shown, because every builder below reads
	 * bakingPotatoRegion or dialogueRegion.
	 */
	public void createBakingPotato(){

		ResourceManager.getInstance().activity.admobInterstial();
		
		bakingPotatoRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/scene_BakingPotato/", "BakingPotato.xml", new int[1], 26);
		//==========================Dialog box====================================================================
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[1], 5);

		// The order sets drawing order, since children draw in the order they are attached: the
		// flame sits between stove and pan, the bubbles sit above the oil, and the overlay,
		// attached last, covers everything.
		Background();
		fry_pan_Sprites();
		Animation("flame");
		fryPan();
		Animation("bubbles");
		bowl_Sprites();
		platesAndSpoon();
		dialog();
	}


	//=================================bg=================================================
	public void Background(){
		// A 10x400 strip at x 580 that serves only as the drop target for the oil bottle and the
		// bowl; it is attached before bg, so the background hides it while collidesWith still
		// works.
		transparentImg = new AnimatedSprite(580.0f,0.0f,10.0f,400.0f, bakingPotatoRegion, ResMgr().vbom);
		attachChild(transparentImg);
		// A single frame with a 10 ms duration loops on itself, so the sprite keeps showing frame
		// 23; the other sprites here use the same idiom.
		transparentImg.animate(new long[]{10}, new int[]{23});

		bgRegion=ResourceManager.getInstance().getSimpleRegion(800, 480, "gfx/scene_BakingPotato/bg.png");
		bg=new Sprite(0,0,800f,480f,bgRegion,ResourceManager.getInstance().vbom);
		attachChild(bg);

		//=========================arrow================================================================
		next_arrow = new AnimatedSprite(-650.0f,80.0f, 101.0f, 112.0f, bakingPotatoRegion, ResMgr().vbom)
		{
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float X, float Y){
				if(pSceneTouchEvent.isActionDown()){
					// The touch area is removed right after the scene change, so a second tap
					// cannot build the next scene again.
					SceneManager.getInstance().creatDecorating();
					unregisterTouchArea(next_arrow);
					// Any stored soundInfo other than 1, including the default 0 when unset, plays
					// the click.
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
					{
						SoundClass.getInstance().next_sound.seekTo(0);
						SoundClass.getInstance().next_sound.play();
					}
					// Paused whatever the sound setting is, so the frying sound started by the
					// stove button stops when the player leaves.
					SoundClass.getInstance().fireSound.pause();
				}
				return true;
			}
		};
		attachChild(next_arrow);
		registerTouchArea(next_arrow);

	}//end bg

	//******************************************************* Bowl*********************************************************
	private void bowl_Sprites() {
		bowl = new AnimatedSprite(-300.0f, 297.0f, 224f, 159f, bakingPotatoRegion, ResMgr().vbom)
		{
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float X, float Y){

				if(pSceneTouchEvent.isActionMove())
				{
					// Centers the sprite on the finger; for the 224x159 bowl, a touch at (400,300)
					// puts its corner at (288, 220.5).
					setPosition(pSceneTouchEvent.getX()-getWidth()/2, pSceneTouchEvent.getY()-getHeight()/2);
					// Checked on every move event, so the frying starts as soon as any part of the
					// bowl overlaps the hidden strip.
					if(bowl.collidesWith(transparentImg))
					{
						// Unregistering stops further move events from restarting the frying.
						unregisterTouchArea(bowl);
						bubbles_AnimatedSprite.setVisible(true);
						bubbles_AnimatedSprite.animate(new long[]{200, 200}, new int[]{24, 25});
						chips_AnimatedSprite.setVisible(true);
						// Frames 7–10 loop every 200 ms while the bowl fades out.
						chips_AnimatedSprite.animate(new long[]{200, 200,200,200}, new int[]{7, 8, 9, 10});

						potato_chips_1.setVisible(false);

						// The bowl slides back to x -250 over 0.5 s and then fades over 4 s, so
						// the frying visuals run about 4.5 s before the listener reveals the
						// finished chips.
						bowl.registerEntityModifier(new SequenceEntityModifier(new MoveXModifier(0.5f, bowl.getX(), -250),
								new AlphaModifier(4.0f, 1.0f, 0,new IEntityModifier.IEntityModifierListener() {

									@Override
									public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

									}
									@Override
									public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
										bubbles_AnimatedSprite.setVisible(false);
										chips_AnimatedSprite.setVisible(false);
										potato_chips_2.setVisible(true);

										// Moves the plate from its start at x -300 to x 0 over 1
										// s.
										plate.registerEntityModifier(new MoveXModifier(1f, plate.getX(), 0));
										spoon.registerEntityModifier(new MoveXModifier(1f, plate.getX(), 20));
									}
								})));
					}
				}
				return true;
			}
		};
		attachChild(bowl);
		registerTouchArea(bowl);
		bowl.animate(new long[]{10}, new int[]{5});

		// Attached as a child of the bowl, so its (25,-19) offset is relative to the bowl and it
		// follows every drag.
		potato_chips_1 = new AnimatedSprite(25.0f, -19.0f, 224f, 159f, bakingPotatoRegion, ResMgr().vbom);
		bowl.attachChild(potato_chips_1);
		potato_chips_1.animate(new long[]{10}, new int[]{3});

	}

	//*****************************************************Fry Pan****************************************************
	private void fry_pan_Sprites() {

		stove = new AnimatedSprite(310.0f, 280.0f, 380f, 183f, bakingPotatoRegion, ResMgr().vbom);
		attachChild(stove);
		stove.animate(new long[]{10}, new int[]{22});

		//*************************************on off btn**************************************
		on_off_btn = new AnimatedSprite(467.0f, 405.0f, 62f, 38f, bakingPotatoRegion, ResMgr().vbom)
		{
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float X, float Y){
				if(pSceneTouchEvent.isActionDown())
				{
					// Removing the area and clearing the pulse loop makes the button work only
					// once.
					unregisterTouchArea(on_off_btn);
					on_off_btn.clearEntityModifiers();
					on_off_btn.animate(new long[]{10}, new int[]{16});

					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
					{
						SoundClass.getInstance().fireSound.play();
					}

					flame_AnimatedSprite.setVisible(true);
					flame_AnimatedSprite.animate(new long[]{100, 100,100}, new int[]{0,1,2});
					// Brings the bottle from off screen (x -250) to x 19 over 1 s, which is when
					// the player can first reach it.
					oil_bottle.registerEntityModifier(new MoveXModifier(1, -250, 19));
				}
				return true;
			}
		};
		attachChild(on_off_btn);
		registerTouchArea(on_off_btn);
		// Pulses between scale 1 and 1.1, 0.3 s each way, until the first tap clears it.
		on_off_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new ScaleModifier(0.3f,1, 1.1f), new ScaleModifier(0.3f,1.1f, 1))));
		on_off_btn.animate(new long[]{10}, new int[]{17});

	}


	//***************************************************** Fry Pan****************************************************
	private void fryPan() {

		fry_Pan = new AnimatedSprite(295.0f, 195.0f, 393f, 161f, bakingPotatoRegion, ResMgr().vbom);
		attachChild(fry_Pan);
		fry_Pan.animate(new long[]{10}, new int[]{18});

		potato_chips_2 = new AnimatedSprite(410.0f, 190.0f, 130f, 130f, bakingPotatoRegion, ResMgr().vbom);
		attachChild(potato_chips_2);
		potato_chips_2.animate(new long[]{10}, new int[]{4});
		potato_chips_2.setVisible(false);

		chips_AnimatedSprite = new AnimatedSprite(430.0f, 195.0f, 130f, 130f, bakingPotatoRegion, ResourceManager.getInstance().vbom);
		attachChild(chips_AnimatedSprite);
		chips_AnimatedSprite.setVisible(false);
		//==========================oil==========================================
		oil = new AnimatedSprite(310.0f, 200.0f, 363f, 161f, bakingPotatoRegion, ResMgr().vbom);
		attachChild(oil);
		oil.animate(new long[]{10}, new int[]{12});
		// A 1 ms fade to alpha 0 hides the oil at once; the bottle's handler later fades it back
		// to 1.
		oil.registerEntityModifier(new AlphaModifier(0.001f, 1f, 0.0f));


		oil_bottle = new AnimatedSprite(-300.0f, 65.0f, 314f, 291f, bakingPotatoRegion, ResMgr().vbom)
		{
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float X, float Y){

				if(pSceneTouchEvent.isActionMove())
				{
					setPosition(pSceneTouchEvent.getX()-getWidth()/2, pSceneTouchEvent.getY()-getHeight()/2);

					if(collidesWith(transparentImg))
					{
						unregisterTouchArea(oil_bottle);
						// Snaps the bottle to a fixed pouring position, whatever point it collided
						// at, and loops frames 14 and 15.
						oil_bottle.setPosition(470, 110);
						oil_bottle.animate(new long[]{100,100}, new int[]{14,15});
						oil.registerEntityModifier(new AlphaModifier(4.0f, 0.0f, 1f,new IEntityModifier.IEntityModifierListener() {

							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

							}
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								// Runs only after the 4 s fade-in ends: the bottle leaves to x
								// -300 in 0.4 s and the bowl slides from x -300 to 0 over 1 s.
								oil_bottle.registerEntityModifier(new MoveXModifier(0.4f, oil_bottle.getX(), -300));
								bowl.registerEntityModifier(new MoveXModifier(1, bowl.getX(), 0));
							}
						}));

						
					}
				}
				return true;
			}
		};
		attachChild(oil_bottle);
		registerTouchArea(oil_bottle);
		oil_bottle.animate(new long[]{10}, new int[]{13});
		// Pulses down to 0.9 and back, 0.4 s each way; the loop is never cleared, so it keeps
		// running during the pour.
		oil_bottle.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new ScaleModifier(0.4f,1, 0.9f), new ScaleModifier(0.4f,0.9f, 1))));

	}


	//******************************************Plates&Spoons********************************************
	private void platesAndSpoon() {

		plate = new AnimatedSprite(-300.0f, 317.0f, 261f, 106f, bakingPotatoRegion, ResMgr().vbom);
		attachChild(plate);
		plate.animate(new long[]{10}, new int[]{19});

		//***************************** spoon******************************************
		spoon = new AnimatedSprite(-300.0f,120.0f, 300f, 263f, bakingPotatoRegion, ResMgr().vbom)
		{
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float X, float Y){
				if(pSceneTouchEvent.isActionMove())
				{
					setPosition(pSceneTouchEvent.getX()-getWidth()/2, pSceneTouchEvent.getY()-getHeight()/2);

					// Triggered by the finger's x position, not by a collision, so any drag past x
					// 400 swaps this spoon for spoon2 placed at (430,20).
					if(pSceneTouchEvent.getX() > 400.0f)
					{
						unregisterTouchArea(spoon);
						spoon.setVisible(false);
						potato_chips_2.setVisible(false);
						spoon2.setPosition(430.0f, 20.0f);
					}
				}
				return true;
			}
		};
		attachChild(spoon);
		registerTouchArea(spoon);
		spoon.animate(new long[]{10}, new int[]{21});

		// Waits off screen at x -430 until the first spoon's handler moves it over the pan.
		spoon2 = new AnimatedSprite(-430.0f, 20.0f, 300f, 263f, bakingPotatoRegion, ResMgr().vbom)
		{
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float X, float Y){
				if(pSceneTouchEvent.isActionMove())
				{
					setPosition(pSceneTouchEvent.getX()-getWidth()/2, pSceneTouchEvent.getY()-getHeight()/2);
					if(collidesWith(plate))
					{
						// The hidden first spoon is shown again and slides from x 10 to -300 over
						// 1 s.
						spoon.registerEntityModifier(new MoveXModifier(1,10,-300));
						spoon.setVisible(true);
						potato_in_plate.setVisible(true);
						unregisterTouchArea(spoon2);
						spoon2.setVisible(false);


						next_arrow.animate(new long[]{10}, new int[]{11});
						// Bounces between x 640 and 660 (0.2 s out, 0.4 s back); this is the only
						// code that brings the arrow on screen.
						next_arrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
								new MoveXModifier(0.2f,640, 660), new MoveXModifier(0.4f,660, 640))));
					}
				}
				return true;
			}
		};
		attachChild(spoon2);
		registerTouchArea(spoon2);
		spoon2.animate(new long[]{10}, new int[]{20});


		potato_in_plate = new AnimatedSprite(10.0f, 280.0f, 240.0f, 137, bakingPotatoRegion, ResMgr().vbom);
		attachChild(potato_in_plate);
		potato_in_plate.setVisible(false);
		// Uses frame 4, the same frame as potato_chips_2 in the pan.
		potato_in_plate.animate(new long[]{10}, new int[]{4});
	}



	//******************************************Animation********************************************
	private void Animation(String animationName)
	{
		// Only the exact names "flame" and "bubbles" create a sprite; any other string attaches
		// nothing.
		if(animationName.equals("flame"))
		{
			// No size is passed, so the sprite takes the frame size of the region.
			flame_AnimatedSprite= new AnimatedSprite(460.0f, 330.0f,bakingPotatoRegion, ResourceManager.getInstance().vbom);
			attachChild(flame_AnimatedSprite);
			flame_AnimatedSprite.setVisible(false);
		}
		if(animationName.equals("bubbles"))
		{
			bubbles_AnimatedSprite=new AnimatedSprite(380.0f, 200.0f,220,130 ,bakingPotatoRegion, ResourceManager.getInstance().vbom);
			attachChild(bubbles_AnimatedSprite);
			bubbles_AnimatedSprite.setVisible(false);
		}
	}

	//=======================================dialog box======================================================== 
	public void appearDialog()
	{
		// Scale 1 lets the full-screen backdrop cover the scene again; the dialog, its child,
		// spins twice (720°) while growing from 0 over 0.4 s.
		transImg.setScale(1);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f,0.0f, 1.0f),
				new RotationModifier(0.4f, 0, 720.0f)));
		// With front-to-back traversal, the touch areas registered last are checked first: the
		// buttons, then transImg, whose handler always returns true and so keeps touches from
		// reaching the sprites beneath.
		setOnAreaTouchTraversalFrontToBack();
	}

	private void dialog()
	{

		transImg = new AnimatedSprite(0,0,800, 480,dialogueRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float X, float Y){
				// Empty on purpose; returning true is what swallows touches behind the overlay.
				if(pSceneTouchEvent.isActionDown()){

				}
				return true;
			}
		};
		attachChild(transImg);  
		registerTouchArea(transImg);
		transImg.animate(new long[]{1},new int[]{4});
		// Kept at scale 0 until appearDialog scales it up.
		transImg.setScale(0.0f);

		dialog = new AnimatedSprite(100,60,549, 378, dialogueRegion, ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[]{1}, new int[]{2});
		dialog.setScale(0.0f);


		yesButton = new AnimatedSprite(80,185,174,81,dialogueRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float X, float Y){
				if(pSceneTouchEvent.isActionDown()){
					// Ends the whole process at once, not just this scene.
					System.exit(0);
				}
				return true;
			}
		};
		dialog.attachChild(yesButton);
		registerTouchArea(yesButton);
		yesButton.animate(new long[]{1}, new int[]{3});


		noButton = new AnimatedSprite(300,185,174,81,dialogueRegion, ResMgr().vbom){

			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float X, float Y){

				if(pSceneTouchEvent.isActionDown()){
					// Plays the opening animation in reverse, shrinking and unspinning over 0.4 s,
					// while the backdrop is set back to scale 0 at once.
					dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f,1.0f, 0.0f),
							new RotationModifier(0.4f,720, 0.0f)));
					transImg.setScale(0.0f);
				}
				return true;
			}
		};
		dialog.attachChild(noButton);
		registerTouchArea(noButton);
		noButton.animate(new long[]{1}, new int[]{0});
	}


	/**
	 * Short alias for the ResourceManager singleton, used where builders need vbom.
	 */
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}

}
