/*
 * Builds the start menu: a background, a bouncing start button, a pulsing logo, a sound toggle and
 * a hidden quit dialog. Tapping start shows a pressed frame and, half a second later, asks the
 * scene manager for the potato-cleaning scene. The toggle stores its state in the soundInfo
 * preference, 1 for muted and 2 for playing, which other scenes read before playing effects. On
 * build, the stored value decides which of the two stacked toggle icons is visible, and
 * appearDialog opens the dialog over everything.
 */
package com.velvatec.french.fries.maker.scene;

import com.velvatec.french.fries.maker.manager.ResourceManager;
import com.velvatec.french.fries.maker.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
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
import org.andengine.util.modifier.ease.EaseBounceOut;

public class MenuScene extends Scene {

	 TiledTextureRegion dialogueRegion,MenuRegion ;
	 Sprite Bg;
	 private  TextureRegion bgRegion;
	 AnimatedSprite dialog,noButton,yesButton,start_btn,start_btn2,transImg,logo,sound_on,sound_off;

	/**
	 * Both tiled regions are loaded before Bg() and dialog() because every sprite they build uses
	 * them. The dialog is attached last so it draws above the menu.
	 */
	public void createMenuScene() {
		setOnAreaTouchTraversalFrontToBack(); 
		ResourceManager.getInstance().activity.showStartAp();
		ResourceManager.getInstance().activity.admobInterstial();
		MenuRegion  = ResourceManager.getInstance().getAnimatedRegion("gfx/scene_menuScene/","MenuScene_tp.xml",new int[]{0},5);
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/","dialog.xml",new int[]{0},5);
	        Bg();
	        dialog();
	    }
	 
		/*****************************************
		 * Background
		 *******************************/
		    private void Bg(){
	    	bgRegion = ResourceManager.getInstance().getSimpleRegion(800,480,"gfx/scene_menuScene/bg.png");
	        Bg  = new Sprite(0, 0,800, 480 , bgRegion, ResourceManager.getInstance().vbom);
	        attachChild(Bg);
	        
	        start_btn = new AnimatedSprite(300, 160, 200,200, MenuRegion,ResMgr().vbom)
	        {
				@Override
				public boolean onAreaTouched(
						TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
						float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionDown()) {
			            	// The pressed frame sits on top at the same spot. Unregistering
			            	// start_btn keeps repeat taps from queuing more scene changes.
			            	start_btn2.setVisible(true);
						    unregisterTouchArea(start_btn);
						    
						      registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback() 
						      {  
						          public void onTimePassed(final TimerHandler pTimerHandler) 
						          {  
						              // The 0.5 s timer removes itself before switching scenes, so
						              // it fires only once.
						              unregisterUpdateHandler(pTimerHandler);  
						              SceneManager.getInstance().creatPotatoClean();
						      }  
						  })); 
			                        if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1){
			    					SoundClass.getInstance().next_sound.seekTo(0);
									SoundClass.getInstance().next_sound.play();
			    					}
					}
					return true;
				};
			};
	        attachChild(start_btn);
	        start_btn.animate(new long[] { 10 }, new int[] { 3 });
	        registerTouchArea(start_btn);

		        // After a 1 s delay the start button scales from 0 to 1 over 1 s with a bounce
		        // ease.
		        start_btn.registerEntityModifier(new SequenceEntityModifier(
						new DelayModifier(1.0f), new ScaleModifier(1f, 0, 1,
								EaseBounceOut.getInstance())));
		        
	        start_btn2 = new AnimatedSprite(300, 160, 200,200, MenuRegion,ResMgr().vbom);
	        attachChild(start_btn2);
	        start_btn2.setVisible(false);
	        start_btn2.animate(new long[] { 10 }, new int[] { 4 });

	        // Built without a width and height, the logo takes its size from the region. It loops
	        // between scale 1 and 0.9, taking 0.4 s each way.
	        logo = new AnimatedSprite(157, 20, MenuRegion,ResMgr().vbom);
	        attachChild(logo);
	        logo.animate(new long[] {10}, new int[] { 0 });
	        logo.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.4f, 1.0f,0.9f),	new ScaleModifier(0.4f, 0.9f,1.0f))));
			
			
			// Icon shown while sound is on, rotating a full turn every 2 s. Tapping it stores 1,
			// pauses the theme music, and swaps to the off icon by changing scale rather than
			// visibility.
			sound_on = new AnimatedSprite(5, 370, 109, 109,MenuRegion,ResMgr().vbom){
				
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionDown()) {
			             ResourceManager.getInstance().activity.getEditor().putInt("soundInfo",1);
						 ResourceManager.getInstance().activity.getEditor().commit();
						 SoundClass.getInstance().theme_music.pause();
						 sound_off.setScale(1);
						 sound_on.setScale(0);
					}
					return true;
				};
			};
			attachChild(sound_on);
			registerTouchArea(sound_on);
			sound_on.registerEntityModifier(new LoopEntityModifier(new RotationModifier(2, 0, 360)));
			sound_on.animate(new long[] { 10 }, new int[] { 2 });
			
			// Shares the on icon's spot and starts at scale 0. Tapping it stores 2, resumes the
			// theme music and brings the on icon back.
			sound_off = new AnimatedSprite(5, 370, 109, 109,MenuRegion,ResMgr().vbom){
				
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionDown()) {
						 ResourceManager.getInstance().activity.getEditor().putInt("soundInfo",2);
						 ResourceManager.getInstance().activity.getEditor().commit();
						 SoundClass.getInstance().theme_music.play();
						 sound_off.setScale(0);
						 sound_on.setScale(1);
					}
					return true;
				};
			};
			attachChild(sound_off);
			sound_off.animate(new long[] { 10 }, new int[] { 1 });
			sound_off.setScale(0);
			registerTouchArea(sound_off);
			
            // A preference that was never written reads as 0 and is treated like 2, so the on icon
            // shows. Any other stored value shows the off icon instead.
            if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)==0 ||
            		ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)==2){
            sound_on.setVisible(true);
            registerTouchArea(sound_on);
            }
            else{
            sound_off.setScale(1);
            sound_on.setScale(0);
            registerTouchArea(sound_off);
            }	
	    }
	    

		/*****************************************
		 * animation_Dialouge
		 *******************************/

		public void appearDialog() {
			// Here the dialog is a direct child of the scene, so the overlay and the dialog are
			// scaled separately. Clearing modifiers stops a pending close from fighting this 0.4 s
			// grow with two full spins.
			transImg.setScale(1);
			dialog.clearEntityModifiers();
			dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(
							0.4f, 0, 1), new RotationModifier(0.4f, 0, 720)));
			setOnAreaTouchTraversalFrontToBack();

		}

		private void dialog() {
			// Full-screen frame-4 overlay that consumes every touch it receives, because its
			// handler always returns true.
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

			dialog = new AnimatedSprite(100, 60, 549, 378, dialogueRegion,
					ResMgr().vbom);
			attachChild(dialog);
			dialog.animate(new long[] { 1 }, new int[] { 2 });
			dialog.setScale(0);

			yesButton = new AnimatedSprite(80, 185, 174, 81, dialogueRegion,
					ResMgr().vbom) {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if (pSceneTouchEvent.isActionDown()) {
						 // Confirming quits by ending the process.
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
						                        // The dialog shrinks and unspins over 0.4 s while
						                        // the overlay disappears at once.
						                        dialog.registerEntityModifier(new ParallelEntityModifier(
									new ScaleModifier(0.4f, 1, 0),
									new RotationModifier(0.4f, 720, 0)));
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
		private ResourceManager ResMgr(){
			return ResourceManager.getInstance();
		}

		@SuppressWarnings("unused")
		private SceneManager SceneMgr() {
			return SceneManager.getInstance();
		}
	}
