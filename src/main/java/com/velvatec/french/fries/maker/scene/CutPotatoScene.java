/*
 * Runs the potato-cutting step. The player drags a clean potato onto the board, taps the idle
 * knife to bring in the cutting knife, then taps that knife five times to step the potato through
 * its sliced frames. Every sprite shows one fixed frame of a shared tiled region, chosen with a
 * single-frame animate call. Shared int fields carry progress between the touch handlers:
 * potato_on_board gates the knife, while count and cut_stage keep the slices in order. After the
 * last slice the knife slides away and an off-screen arrow comes in, and tapping it hands control
 * to the scene manager's baking step.
 */
package com.velvatec.french.fries.maker.scene;

import com.velvatec.french.fries.maker.manager.ResourceManager;
import com.velvatec.french.fries.maker.manager.SceneManager;

import org.andengine.entity.IEntity;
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

public class CutPotatoScene extends Scene {
	/**
	 * Static handle that createCutPotato sets to the most recently built scene; it stays null
	 * until then.
	 */
	public static CutPotatoScene instance;
	
	Sprite bg;
	private  TextureRegion bgRegion;
	TiledTextureRegion dialogueRegion;
	
	AnimatedSprite dialog;
	TiledTextureRegion cutPotatoRegion;
	AnimatedSprite potato_AnimatedSprite,noButton,yesButton,transImg,board_on_table,clean_potato,cutpotato_1,bowl,knife_0,knife_1,next_arrow,hand;
	/**
	 * potato_on_board becomes 1 when the dragged potato reaches the board. count and cut_stage
	 * together drive the five-tap slicing sequence.
	 */
	int cut_stage=0,potato_on_board,count ;
	

	    /**
	     * Both tiled regions are loaded before any builder runs, because every builder uses them.
	     * dialog() runs last so its overlay is attached after every game sprite and is drawn above
	     * them.
	     */
	    public void createCutPotato() {
	        setOnSceneTouchListenerBindingOnActionDownEnabled(true);
	        setTouchAreaBindingOnActionDownEnabled(true);
	        setTouchAreaBindingOnActionMoveEnabled(true);   
	        // Front-to-back traversal hit-tests the most recently registered touch area first, so
	        // later-registered sprites take a touch before the ones registered under them.
	        setOnAreaTouchTraversalFrontToBack(); 
	        ResourceManager.getInstance().activity.admobInterstial();
	        cutPotatoRegion  = ResourceManager.getInstance().getAnimatedRegion("gfx/scene_cutPotato/","cut_Potato.xml",new int[]{0},15);
	        dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/","dialog.xml",new int[]{0},5);
	        instance = this;
	        // Restarting the tap counter makes the first knife tap of this scene land in the
	        // count==1 branch.
	        count=0;
	        Background();
	        otherSprites();
	        potato_Animation();
	        Knifes();
	        dialog();
	    }
	

	/***************************
	 * Back_Ground
	 ***********************/

	public void Background() {
    	bgRegion = ResourceManager.getInstance().getSimpleRegion(800,480,"gfx/scene_cutPotato/bg.png");
	    bg = new Sprite(0,0,800, 480 , bgRegion, ResourceManager.getInstance().vbom);
        attachChild(bg);

		// Starts at x = -650, outside the 800-wide view, so it cannot be seen or tapped until the
		// knife's exit animation moves it to x 640–660.
		next_arrow = new AnimatedSprite(-650, 80, 101, 72, cutPotatoRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					SceneManager.getInstance().creatBakingPotato();
					// Removing its own touch area after the first tap stops later taps from
					// requesting the baking scene again.
					unregisterTouchArea(next_arrow);
		    		// Sound plays unless the stored soundInfo preference is 1, which is the value
		    		// the menu's mute button writes.
		    		if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1){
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

	/*****************************************
	 * animation_Buttons
	 *******************************/
	private void otherSprites() {

		// Tap hint that shows frame 10, slides right 40 px in 0.2 s and back in 0.4 s, and loops
		// until the potato lands on the board.
		hand = new AnimatedSprite(40, 160, 150, 129, cutPotatoRegion, ResMgr().vbom);
		attachChild(hand);
		hand.animate(new long[] { 10 }, new int[] { 10 });
		hand.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new MoveXModifier(0.2f, 40, 80),
						new MoveXModifier(0.4f, 80, 40))));

		board_on_table = new AnimatedSprite(159, 291, 564, 134, cutPotatoRegion,
				ResMgr().vbom);
		attachChild(board_on_table);
		board_on_table.animate(new long[] { 10 }, new int[] { 0 });

		bowl = new AnimatedSprite(0, 297, 224, 159, cutPotatoRegion,
				ResMgr().vbom);
		attachChild(bowl);
		bowl.animate(new long[] { 10 }, new int[] { 1 });

		clean_potato = new AnimatedSprite(20, 310, 150, 100, cutPotatoRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionMove()) {
					// Each move event recentres the sprite on the finger by subtracting half its
					// 150×100 size. For example, a touch at (300, 350) puts its corner at (225,
					// 300).
					this.setPosition(pSceneTouchEvent.getX()-this.getWidth()/2,	pSceneTouchEvent.getY()-this.getHeight()/2);
					// collidesWith compares geometry only, so the hidden cut potato still serves
					// as the drop target; potato_on_board = 1 is what unlocks the knife.
					if (collidesWith(cutpotato_1)) {
					// Once on the board, the clean potato stops taking touches and the board frame
					// of the potato takes its place.
					unregisterTouchArea(clean_potato);
                    clean_potato.setVisible(false);
                    cutpotato_1.setVisible(true);
                    hand.setVisible(false);
                    potato_on_board = 1;
					}
				}
				return true;
			}
		};
		attachChild(clean_potato);
		registerTouchArea(clean_potato);
		clean_potato.animate(new long[] { 10 }, new int[] { 2 });

		// Board target at (350, 297), hidden at first. It is shown as frame 3 when the drag
		// reaches it and hidden again by the first knife tap.
		cutpotato_1 = new AnimatedSprite(350, 297, 176, 95, cutPotatoRegion,
				ResMgr().vbom);
		attachChild(cutpotato_1);
		cutpotato_1.setVisible(false);
		cutpotato_1.animate(new long[] { 10 }, new int[] { 3 });

	}
	/*******************************************************************
	 * knife_Seen
	 ******************************************************************/

	private void Knifes() {
		knife_0 = new AnimatedSprite(530, 280, 195, 273, cutPotatoRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					
					// Taps before the potato is on the board do nothing. Afterwards the cutting
					// knife jumps from x = -470 into view at (440, 240) and this idle knife is
					// hidden.
					if(potato_on_board==1){
					knife_1.setPosition(440,240);
					knife_1.animate(new long[] { 10 }, new int[] { 12 });
					knife_0.setVisible(false);
					}
				}
				return true;
			}
		};
		attachChild(knife_0);
		registerTouchArea(knife_0);
		knife_0.animate(new long[] { 10 }, new int[] { 11 });

		// Cutting knife, parked off-screen at x = -470 until the idle knife is tapped with the
		// potato on the board.
		knife_1 = new AnimatedSprite(-470, 240, 25, 273, cutPotatoRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// count rises on every tap, and each branch also needs the previous stage's
					// cut_stage, so slices advance frames 5 to 9 in order. Taps after the fifth
					// match no branch.
					count++;
					if(count==1){
						potato_AnimatedSprite.animate(new long[] { 50 }, new int[] { 5 });
						cut_stage = 1;
						cutpotato_1.setVisible(false);
						// The sliced sprite replaces the board potato, starting at frame 5.
						potato_AnimatedSprite.setVisible(true);
	                        if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1){
							SoundClass.getInstance().next_sound.seekTo(0);
							SoundClass.getInstance().next_sound.play();
							}
					}
					else if(cut_stage==1 && count==2){
						potato_AnimatedSprite.animate(new long[] { 50 }, new int[] { 6 });
						cut_stage = 2;
	                        if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1){
	    					SoundClass.getInstance().next_sound.seekTo(0);
	    					SoundClass.getInstance().next_sound.play();
	    					}
					}
					else if(cut_stage==2 && count==3){
						potato_AnimatedSprite.animate(new long[] { 50 }, new int[] { 7 });
						cut_stage = 3;
					}
					else if(cut_stage==3 && count==4){
						potato_AnimatedSprite.animate(new long[] { 50 }, new int[] { 8 });
						cut_stage = 4;
                        if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1){
    					SoundClass.getInstance().next_sound.seekTo(0);
						SoundClass.getInstance().next_sound.play();
    					}
					}
					else if(cut_stage==4 && count==5){
						potato_AnimatedSprite.animate(new long[] { 50 }, new int[] { 9 });
                        if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1){
    					SoundClass.getInstance().next_sound.seekTo(0);
						SoundClass.getInstance().next_sound.play();
    					}
						// Last slice: the knife slides over 1 s from its current x to 1000, past
						// the right edge. The listener then brings the next arrow on screen with
						// frame 13 and a looping 640–660 sway.
						knife_1.registerEntityModifier(new MoveXModifier(1, knife_1.getX(), 1000,new  IEntityModifier.IEntityModifierListener(){

					            @Override
					            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

					            }
					            @Override
					            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
					            	next_arrow.animate(new long[] { 10 }, new int[] { 13 });
					            	next_arrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(0.2f, 640, 660),	new MoveXModifier(0.4f, 660, 640))));
					                }
					            }));										
					}
				}
				return true;
			}
		};
		attachChild(knife_1);
		registerTouchArea(knife_1);
		
	}

	/***************************
	 * potato_Animation
	 ***********************/
	private void potato_Animation() {

		// Holds the sliced frames 5–9 and stays hidden until the first knife tap.
		potato_AnimatedSprite = new AnimatedSprite(320, 280, 186, 135,cutPotatoRegion, ResMgr().vbom);

		attachChild(potato_AnimatedSprite);
		potato_AnimatedSprite.setVisible(false);
	}
	
	/*****************************************
	 * animation_Dialouge
	 *******************************/

	public void appearDialog() {
		// Setting the full-screen overlay to scale 1 also reveals the dialog, which is its child.
		// Clearing modifiers first stops an unfinished close animation from fighting this 0.4 s
		// grow from 0 to 1 with two full spins (720°).
		transImg.setScale(1);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(
						0.4f, 0, 1), new RotationModifier(0.4f, 0, 720)));
		setOnAreaTouchTraversalFrontToBack();
	}

	private void dialog() {
		// Full-screen overlay on frame 4. Its handler returns true on every touch, so a tap that
		// reaches it is consumed instead of passing to sprites registered before it.
		transImg = new AnimatedSprite(0, 0, 800, 480, dialogueRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
				}
				return true;
			}
		};
		attachChild(transImg);
		registerTouchArea(transImg);
		transImg.animate(new long[] { 1 }, new int[] { 4 });
		transImg.setScale(0);

		// Attached to transImg rather than to the scene, so the overlay's scale also applies to
		// the dialog and its buttons.
		dialog = new AnimatedSprite(100, 60, 549, 378, dialogueRegion,
				ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });
		dialog.setScale(0);

		yesButton = new AnimatedSprite(80, 185, 174, 81, dialogueRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					 // Confirming ends the whole process at once.
					 System.exit(0);	
				}
				return true;
			}
		};
		dialog.attachChild(yesButton);
		registerTouchArea(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });

		noButton = new AnimatedSprite(300, 185, 174, 81, dialogueRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					                        dialog.registerEntityModifier(new ParallelEntityModifier(
								new ScaleModifier(0.4f, 1, 0),
								new RotationModifier(0.4f, 720, 0)));
					                        // Zeroing the overlay's scale collapses the child
					                        // dialog with it at once.
					                        transImg.setScale(0);
				}
				return true;
			}
		};
		dialog.attachChild(noButton);
		registerTouchArea(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });
	}
	
	/**
	 * Shorthand for the ResourceManager singleton.
	 */
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}
}
