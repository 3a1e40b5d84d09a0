/*
 * Builds the food-decorating scene in AndEngine and handles its taps. The fries container, cup,
 * sauce and drink are all frames of one 16-frame tiled region, and picking an icon only changes
 * which frame a sprite shows. createDecorating must run once before the scene is used: it loads
 * the regions, then attaches sprites in an order that sets their drawing order and fills
 * itemHolder_ArrayList. A left panel of category buttons slides one icon holder in and the rest
 * out; the next arrow clears that panel and slides in eat, share, save and more buttons. Save and
 * eat take screenshots through ScreenCapture. A dialog on the HUD stays at scale zero until
 * appearDialog grows it into view.
 */
package com.velvatec.french.fries.maker.scene;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;

import com.velvatec.french.fries.maker.manager.ResourceManager;
import com.velvatec.french.fries.maker.manager.SceneManager;
import com.velvatec.french.fries.maker.tp_file.Decoration_tp;

import java.io.File;
import java.util.ArrayList;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseBounceInOut;

public class DecoratingScene extends Scene {

	/**
	 * Tiled region of 16 frames, shared by every animated item sprite below.
	 */
	private TiledTextureRegion decoratingItemRegion;
	private TextureRegion bgRegion;
	/**
	 * Full-scene background, attached first so it is drawn behind everything else.
	 */
	Sprite bg;

	Sprite chips_containers_2;
	/**
	 * Container sprite. It shows one frame at a time from frames 4 to 7, set by the container
	 * icons.
	 */
	private AnimatedSprite containerAnimatedSprite;
	/**
	 * Cup sprite, showing frames 0 to 3.
	 */
	private AnimatedSprite cup_animatedSprite;
	/**
	 * Sauce sprite, showing frames 8 to 11. It sits in the same rectangle as the cup and is
	 * attached after it, so it is drawn on top.
	 */
	private AnimatedSprite sauce_animatedSprite;
	/**
	 * Drink sprite, showing frames 12 to 15. It stays hidden and is not touchable until a drink
	 * icon is tapped.
	 */
	private AnimatedSprite drink_AnimatedSprite;

	Sprite chips;

	// Button Containers
	Sprite btn_containers, btn_cup, btn_sauce, btn_drink;

	//Item Holder Click of Btn's
	Sprite item_holder_container,item_holder_cup,item_holder_sauce,item_holder_drinks,item_holder_Chips_container;

	// String selected
	String selected;

	// ArrayLists Containers Item
	ArrayList<Sprite> itemHolder_ArrayList = new ArrayList<Sprite>();
	/**
	 * Drink sprites whose touch areas the next arrow unregisters. Nothing in this class adds to
	 * the list, so that loop runs over whatever other code puts here.
	 */
	ArrayList<Sprite> drink_Item_ArrayList = new ArrayList<Sprite>();

	// Container Holder Icon
	Sprite container_icon_1,container_icon_2, container_icon_3,container_icon_4;
	// Cup Holder Icon
	Sprite  cup_icon_1, cup_icon_2,	cup_icon_3, cup_icon_4;
	// Sauce Holder Icon
	Sprite sauce_icon_1,sauce_icon_2,sauce_icon_3, sauce_icon_4;
	// Drinks Holder Icon
	Sprite  drink_icon_1, drink_icon_2,	drink_icon_3, drink_icon_4;

	// Next Button 
	Sprite next_arrow;

	// Eating Buttons
	Sprite eating_btn,mail_btn,save_btn,more_btn;
	/**
	 * Tiled region of 5 frames for the HUD dialog. The backdrop uses frame 4, the panel frame 1,
	 * yes frame 3 and no frame 0.
	 */
	private TiledTextureRegion dialogueRegion;
	AnimatedSprite transImg;
	AnimatedSprite dialog,yesButton,noButton;

	/**
	 * Set to 1 when the eat button is tapped.
	 */
	int eatCount;

	/**
	 * Creates nothing. All sprites and regions stay null until createDecorating runs.
	 */
	public DecoratingScene() {
	}

	public void createDecorating() {

		// Lets a touch that starts on the scene keep being sent to the scene while the finger
		// moves.
		this.setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		// Area binding on down and move ties a gesture to the area it started on. Without it, a
		// fast drag of the drink would stop once the finger got ahead of the sprite.
		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.setTouchAreaBindingOnActionMoveEnabled(true);
		// Registered areas are tested starting from the front. Every handler here returns true, so
		// the first area hit takes the touch.
		this.setOnAreaTouchTraversalFrontToBack();

		// Frame numbers used below: cups 0 to 3, containers 4 to 7, sauces 8 to 11, drinks 12 to
		// 15.
		decoratingItemRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/scene_Decorating/","decoratedItems_tp.xml",new int[1], 16);
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/","dialog.xml",new int[1], 5);
		ResourceManager.getInstance().activity.admobInterstial();

		
		// The call order sets the z-order. Later builders attach children on top of earlier ones,
		// so the panel built by Item_Container covers the holders, and the dialog goes last onto
		// the HUD, above the whole scene.
		Background();
		
		chips_container();
		DecoratingItems();

		cup_icon();
		sauce_icon();
		chips_container_icon();
		drink_icon();
		next_button();
		Item_Container();
		eating_sprites();

		dialog();
	}

	/**
	 * Loads the background image and stretches it over the 800 by 480 scene.
	 */
	public void Background() {
		bgRegion = ResourceManager.getInstance().getSimpleRegion(
																	800,
																	480,
																	"gfx/scene_Decorating/bg.png");
		bg = new Sprite(	0.0f, 
													0.0f, 
													800.0f,
													480.0f, 
													bgRegion, 
													ResourceManager.getInstance().vbom);
		attachChild(bg);
	}

	/**
	 * Builds the item sprites that the icon taps change. The animated ones each start on one fixed
	 * frame.
	 */
	private void DecoratingItems() {
		
		chips_containers_2 = new Sprite(	425, 
																		90, 
																		300,
																		320,
																		ResourceManager.getInstance().decorating_Region[Decoration_tp.CHIPS_CONTAINERS_2_ID],
																		ResourceManager.getInstance().vbom);
		// The second container image is drawn under the fries, because the fries are attached
		// after it.
		attachChild(chips_containers_2);
		
		// normal Chips
		chips = new Sprite(			417.0f, 
														25.0f,
														ResourceManager.getInstance().decorating_Region[Decoration_tp.CHIPS_ID],
														ResourceManager.getInstance().vbom);
		attachChild(chips);
		
		// Container animated sprite
		containerAnimatedSprite = new AnimatedSprite(415, 
																								10, 
																								335,
																								428,
																								decoratingItemRegion,
																								ResMgr().vbom);
		attachChild(containerAnimatedSprite);
		// A single frame with a 10 ms duration just holds frame 7. That is the same frame
		// container_icon_4 selects, so the scene opens with that container.
		containerAnimatedSprite.animate(new long[] { 10 },new int[] { 7 });
		

		cup_animatedSprite = new AnimatedSprite(400, 
																						300,
																						205, 
																						163,
																						decoratingItemRegion,
																						ResMgr().vbom);
		attachChild(cup_animatedSprite);
		// The cup opens on frame 0, the one cup_icon_1 selects.
		cup_animatedSprite.animate(new long[] { 10 },new int[] { 0 });
		

		sauce_animatedSprite = new AnimatedSprite(400, 
																							300,
																							205, 
																							163,
																							decoratingItemRegion,
																							ResMgr().vbom);
		attachChild(sauce_animatedSprite);
		// The sauce opens on frame 8, the one sauce_icon_1 selects.
		sauce_animatedSprite.animate(new long[] { 10 },new int[] { 8 });

		drink_AnimatedSprite = new AnimatedSprite(500, 
																							150,
																							300, 
																							300,
																							decoratingItemRegion,
																							ResMgr().vbom){
			// Handles drag moves only. Returning true on every event keeps down and up from
			// reaching areas behind the drink.
			public boolean onAreaTouched(
										TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
										float pTouchAreaLocalY) {

				// Drag the drink, centred under the finger
				if(pSceneTouchEvent.isActionMove()) {
					// With a 300 by 300 drink and a finger at (400, 240), the position becomes
					// (250, 90), which puts the sprite's centre at the finger.
					setPosition(pSceneTouchEvent.getX()-getWidth()/2 ,pSceneTouchEvent.getY()-getHeight()/2);
				}
				return true;
			}
		};

		attachChild(drink_AnimatedSprite);
		// The sprite is attached but hidden. The drink icons make it visible and register it for
		// touch.
		drink_AnimatedSprite.setVisible(false);
	}

	/**
	 * Builds the arrow that ends decorating. Its handler hides the item panel and brings in the
	 * four end-of-scene buttons.
	 */
	private void next_button() {
		next_arrow = new Sprite(	670, 
														50, 
														ResourceManager.getInstance().decorating_Region[Decoration_tp.NEXT_ID],
														ResourceManager.getInstance().vbom){

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if(pSceneTouchEvent.isActionDown()){


					// (1000, 1000) lies outside the 800 by 480 scene.
					next_arrow.setPosition(1000, 1000);
					// Stops the drink from being dragged once decorating is over. The drink icons
					// register it exactly once, so one unregister is enough.
					unregisterTouchArea(drink_AnimatedSprite);

					for(int i = 0;i<drink_Item_ArrayList.size();i++){
						unregisterTouchArea(drink_Item_ArrayList.get(i));
					}


					// The list holds the left panel and the cup, sauce, container and drink
					// holders. Moving them to (10000, 10000) clears them from the screen, together
					// with all their child buttons and icons.
					for (int i = 0; i < itemHolder_ArrayList.size(); i++) {
						itemHolder_ArrayList.get(i).setPosition(10000, 10000);
					}

					// A stored soundInfo of 1 silences this sound. When the key is missing the
					// default of 0 is used, so the sound plays.
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1){
						SoundClass.getInstance().next_sound.seekTo(0);
						SoundClass.getInstance().next_sound.play();
					}

					// Each button slides from x -200 to 30 with a bounce. The durations of 1.3,
					// 1.6, 1.9 and 2.2 seconds make them land one after another, top to bottom.
					eating_btn.registerEntityModifier(
							new MoveXModifier(1.3f, -200, 30,EaseBounceInOut.getInstance()));
					mail_btn.registerEntityModifier(
							new MoveXModifier(1.6f, -200, 30,EaseBounceInOut.getInstance()));
					save_btn.registerEntityModifier(
							new MoveXModifier(1.9f, -200, 30,EaseBounceInOut.getInstance()));
					more_btn.registerEntityModifier(
							new MoveXModifier(2.2f, -200, 30,EaseBounceInOut.getInstance()));
				}
				return true;
			}

		};
		attachChild(next_arrow);
		// Attaching alone does not make a sprite touchable. Each interactive sprite is also
		// registered as a touch area on the scene.
		registerTouchArea(next_arrow);

		// Loops forever: x goes from 640 to 660 in 0.2 s, then back in 0.4 s. Once this starts it
		// overrides the x of 670 given in the constructor.
		next_arrow.registerEntityModifier(new LoopEntityModifier(
																															new SequenceEntityModifier(
																																							new MoveXModifier(.2f,
																																																640,
																																																660),
																																							new MoveXModifier(.4f,
																																																660,
																																																640))));
	}

	// Click of Button Container items go here
	private void Item_Container() {

		// Left panel, 134 wide and full height. The four category buttons are its children, so
		// their coordinates are relative to it and they move with it when the next arrow moves the
		// panel.
		item_containr = new Sprite(	0, 
															0, 
															134, 
															490,
															ResourceManager.getInstance().decorating_Region[Decoration_tp.ITEM_CONTAINER_ID], 
															ResourceManager.getInstance().vbom);
		attachChild(item_containr);
		itemHolder_ArrayList.add(item_containr);

		// Category buttons sit at local y 20, 135, 247 and 358, down the panel.
		btn_sauce = new Sprite(	17.0f, 
														20.0f,
														ResourceManager.getInstance().decorating_Region[Decoration_tp.BTN_SAUCE_ID], 
														ResourceManager.getInstance().vbom){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					// The chosen holder always starts its slide from -200, even if it is already
					// showing, and ends at x 133, just right of the panel. The other three slide
					// from wherever they are to -200, so only one holder is in view after the tap.
					item_holder_sauce.registerEntityModifier(new MoveXModifier(.5f, -200, 133));
					item_holder_cup.registerEntityModifier(new MoveXModifier(.5f, item_holder_cup.getX(), -200));
					item_holder_Chips_container.registerEntityModifier(new MoveXModifier(.5f,item_holder_Chips_container.getX(), -200));
					item_holder_drinks.registerEntityModifier(new MoveXModifier(.5f,item_holder_drinks.getX(), -200));

					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1){
						// seekTo(0) rewinds the sound, so a quick second tap restarts it from the
						// beginning.
						SoundClass.getInstance().next_sound.seekTo(0);
						SoundClass.getInstance().next_sound.play();
					}

				}
				return true;
			}

		};
		item_containr.attachChild(btn_sauce);
		registerTouchArea(btn_sauce);

		btn_cup = new Sprite(	17.0f, 
													135.0f,
													ResourceManager.getInstance().decorating_Region[Decoration_tp.BTN_SAUCEPLATE_ID], 
													ResourceManager.getInstance().vbom){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					// Same pattern as the sauce button, but the cup holder is the one that slides
					// in.
					item_holder_cup.registerEntityModifier(new MoveXModifier(.5f, -200, 133));
					item_holder_sauce.registerEntityModifier(new MoveXModifier(.5f, item_holder_sauce.getX(), -200));
					item_holder_Chips_container.registerEntityModifier(new MoveXModifier(.5f,item_holder_Chips_container.getX(), -200));
					item_holder_drinks.registerEntityModifier(new MoveXModifier(.5f,item_holder_drinks.getX(), -200));
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1){
						SoundClass.getInstance().next_sound.seekTo(0);
						SoundClass.getInstance().next_sound.play();
					}

				}
				return true;
			}

		};
		item_containr.attachChild(btn_cup);		
		registerTouchArea(btn_cup);


		btn_containers = new Sprite(	17.0f, 
																247.0f,
																ResourceManager.getInstance().decorating_Region[Decoration_tp.BTN_CONTAINERS_ID], 
																ResourceManager.getInstance().vbom){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					// Same pattern, with the container holder sliding in.
					item_holder_Chips_container.registerEntityModifier(new MoveXModifier(.5f, -200, 133));
					item_holder_sauce.registerEntityModifier(new MoveXModifier(.5f, item_holder_sauce.getX(), -200));
					item_holder_cup.registerEntityModifier(new MoveXModifier(.5f, item_holder_cup.getX(), -200));
					item_holder_drinks.registerEntityModifier(new MoveXModifier(.5f,item_holder_drinks.getX(), -200));
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1){
						SoundClass.getInstance().next_sound.seekTo(0);
						SoundClass.getInstance().next_sound.play();
					}

				}
				return true;
			}

		};
		item_containr.attachChild(btn_containers);
		registerTouchArea(btn_containers);




		btn_drink = new Sprite(	17.0f, 
														358.0f,
														ResourceManager.getInstance().decorating_Region[Decoration_tp.DRINK_BTN_ID], 
														ResourceManager.getInstance().vbom){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					// Switches the traversal order for the whole scene, not just for this tap. It
					// stays that way until appearDialog sets front-to-back again.
					setOnAreaTouchTraversalBackToFront();
					item_holder_drinks.registerEntityModifier(new MoveXModifier(.5f, -200, 133));
					item_holder_sauce.registerEntityModifier(new MoveXModifier(.5f, item_holder_sauce.getX(), -200));
					item_holder_cup.registerEntityModifier(new MoveXModifier(.5f, item_holder_cup.getX(), -200));
					item_holder_Chips_container.registerEntityModifier(new MoveXModifier(.5f,item_holder_Chips_container.getX(), -200));
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1){
						SoundClass.getInstance().next_sound.seekTo(0);
						SoundClass.getInstance().next_sound.play();
					}
				}
				return true;
			}

		};
		item_containr.attachChild(btn_drink);
		registerTouchArea(btn_drink);
	}

	/**
	 * Builds the sauce holder off screen at x -200 and gives it four icons. Each icon picks one
	 * sauce frame and slides the holder back out.
	 */
	private void sauce_icon() {

		item_holder_sauce = new Sprite(-200, 0, 123, 490,
				ResourceManager.getInstance().decorating_Region[Decoration_tp.ITEM_HOLDER_ID], ResourceManager.getInstance().vbom);
		attachChild(item_holder_sauce);
		itemHolder_ArrayList.add(item_holder_sauce);

		// Icons sit at local y 60, 170, 270 and 370 inside the 490-tall holder.
		sauce_icon_1 = new Sprite(	25,
															60,
															ResourceManager.getInstance().decorating_Region[Decoration_tp.ICON_SAUCE1_ID],
															ResourceManager.getInstance().vbom){

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					// A single 50 ms frame just holds frame 8. Icons 2 to 4 pick frames 9, 10 and
					// 11 the same way.
					sauce_animatedSprite.animate(new long[] { 50 },new int[] { 8 });
					// Slides from the holder's current x, so a tap part-way through its entrance
					// slide still ends at -200.
					item_holder_sauce.registerEntityModifier(new MoveXModifier(.5f,
																																		item_holder_sauce.getX(),
																																		-200));
				}
				return true;
			}

		};

		item_holder_sauce.attachChild(sauce_icon_1);
		registerTouchArea(sauce_icon_1);

		sauce_icon_2 = new Sprite(	25, 
															170,
															ResourceManager.getInstance().decorating_Region[Decoration_tp.ICON_SAUCE2_ID],
															ResourceManager.getInstance().vbom){

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					sauce_animatedSprite.animate(new long[] { 50 },new int[] { 9 });
					item_holder_sauce.registerEntityModifier(new MoveXModifier(.5f,
																																		item_holder_sauce.getX(),
																																			-200));
				}
				return true;
			}

		};

		item_holder_sauce.attachChild(sauce_icon_2);
		registerTouchArea(sauce_icon_2);


		sauce_icon_3 = new Sprite(	25,
															270, 
															ResourceManager.getInstance().decorating_Region[Decoration_tp.ICON_SAUCE3_ID],
															ResourceManager.getInstance().vbom){

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					sauce_animatedSprite.animate(new long[] { 50 },new int[] { 10 });
					item_holder_sauce.registerEntityModifier(new MoveXModifier(.5f,
																																		item_holder_sauce.getX(),
																																			-200));
				}
				return true;
			}

		};

		item_holder_sauce.attachChild(sauce_icon_3);
		registerTouchArea(sauce_icon_3);

		sauce_icon_4 = new Sprite(	25, 
															370,
															ResourceManager.getInstance().decorating_Region[Decoration_tp.ICON_SAUCE4_ID],
															ResourceManager.getInstance().vbom){

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					sauce_animatedSprite.animate(new long[] { 50 },new int[] { 11 });
					item_holder_sauce.registerEntityModifier(new MoveXModifier(.5f,
																																		item_holder_sauce.getX(),
																																			-200));
				}
				return true;
			}

		};

		item_holder_sauce.attachChild(sauce_icon_4);
		registerTouchArea(sauce_icon_4);
	}


	/**
	 * Builds the cup holder and its four icons. Icon n picks cup frame n minus 1, so icon 3 picks
	 * frame 2.
	 */
	private void cup_icon() {

		// Starts at x -200, off screen, until the cup button slides it to 133.
		item_holder_cup = new Sprite(-200, 0, 123, 490,
				ResourceManager.getInstance().decorating_Region[Decoration_tp.ITEM_HOLDER_ID], ResourceManager.getInstance().vbom);

		attachChild(item_holder_cup);
		// Added to the list so the next arrow moves it away as well.
		itemHolder_ArrayList.add(item_holder_cup);

		cup_icon_1 = new Sprite(	25, 
														60, 
														ResourceManager.getInstance().decorating_Region[Decoration_tp.ICON_PLATES1_ID],
														ResourceManager.getInstance().vbom){

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					cup_animatedSprite.animate(new long[] { 50 },new int[] { 0 });
					item_holder_cup.registerEntityModifier(new MoveXModifier(.5f,
																																		item_holder_cup.getX(),
																																			-200));
				}	
				return true;
			}

		};

		item_holder_cup.attachChild(cup_icon_1);
		registerTouchArea(cup_icon_1);



		cup_icon_2 = new Sprite(	25,
															170,
															ResourceManager.getInstance().decorating_Region[Decoration_tp.ICON_PLATES2_ID],
															ResourceManager.getInstance().vbom){

			public boolean onAreaTouched(	TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					cup_animatedSprite.animate(new long[] { 50 },new int[] { 1 });
					item_holder_cup.registerEntityModifier(new MoveXModifier(.5f,
																																		item_holder_cup.getX(),
																																		-200));
				}
				return true;
			}

		};
		item_holder_cup.attachChild(cup_icon_2);
		registerTouchArea(cup_icon_2);


		cup_icon_3 = new Sprite(	25, 
															270,
															ResourceManager.getInstance().decorating_Region[Decoration_tp.ICON_PLATES3_ID],
															ResourceManager.getInstance().vbom){

			public boolean onAreaTouched(	TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					
					cup_animatedSprite.animate(new long[] { 50 },new int[] { 2 });
					item_holder_cup.registerEntityModifier(new MoveXModifier(.5f,
																																		item_holder_cup.getX(),
																																		-200));
				}
				return true;
			}

		};
		item_holder_cup.attachChild(cup_icon_3);		
		registerTouchArea(cup_icon_3);


		cup_icon_4 = new Sprite(	25,
															370,
															ResourceManager.getInstance().decorating_Region[Decoration_tp.ICON_PLATES4_ID],
															ResourceManager.getInstance().vbom){

			public boolean onAreaTouched(	TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					cup_animatedSprite.animate(new long[] { 50 },new int[] { 3 });
					item_holder_cup.registerEntityModifier(new MoveXModifier(.5f,
																																		item_holder_cup.getX(),
																																			-200));
				}
				return true;
			}

		};
		item_holder_cup.attachChild(cup_icon_4);
		registerTouchArea(cup_icon_4);
	}

	/**
	 * Adds a bare holder off screen at x -200. It gets no icons here, is not registered for touch,
	 * and is not in itemHolder_ArrayList, so the next arrow leaves it where it is.
	 */
	private void chips_container() {
		item_holder_container = new Sprite(	-200,
																				0, 
																				123,
																				490,
																				ResourceManager.getInstance().decorating_Region[Decoration_tp.ITEM_HOLDER_ID],
																				ResourceManager.getInstance().vbom);

		attachChild(item_holder_container);

	}
	/**
	 * Builds the container holder and its icons, which map to container frames 4 to 7. The icons
	 * sit at x 35, slightly right of the other holders' icons.
	 */
	private void chips_container_icon() {

		// Update Item Holder Sprite
		item_holder_Chips_container = new Sprite(	-200,
																							0, 
																							123,
																							490,
																							ResourceManager.getInstance().decorating_Region[Decoration_tp.ITEM_HOLDER_ID], 
																							ResourceManager.getInstance().vbom);

		attachChild(item_holder_Chips_container);
		itemHolder_ArrayList.add(item_holder_Chips_container);
		
		container_icon_1 = new Sprite(	35, 
																	60,
																	ResourceManager.getInstance().decorating_Region[Decoration_tp.ICON_CONTAINERS1_ID],
																	ResourceManager.getInstance().vbom){

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					// Icon 1 picks frame 4. Icons 2, 3 and 4 pick 5, 6 and 7.
					containerAnimatedSprite.animate(new long[] { 50 },new int[] { 4 });
					item_holder_Chips_container.registerEntityModifier(new MoveXModifier(.5f,
																																							item_holder_Chips_container.getX(),
																																							-200));
				}
				return true;

			}

		};
		item_holder_Chips_container.attachChild(container_icon_1);
		registerTouchArea(container_icon_1);

		container_icon_2 = new Sprite(	35, 
																	170,
																	ResourceManager.getInstance().decorating_Region[Decoration_tp.ICON_CONTAINERS2_ID],
																	ResourceManager.getInstance().vbom){

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					containerAnimatedSprite.animate(new long[] { 50 },new int[] { 5 });
					item_holder_Chips_container.registerEntityModifier(new MoveXModifier(.5f,
																																							item_holder_Chips_container.getX(),-200));
				}

				return true;
			}

		};
		item_holder_Chips_container.attachChild(container_icon_2);
		registerTouchArea(container_icon_2);



		container_icon_3 = new Sprite(	35,
																	270,
																	ResourceManager.getInstance().decorating_Region[Decoration_tp.ICON_CONTAINERS3_ID],
																	ResourceManager.getInstance().vbom){

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					containerAnimatedSprite.animate(new long[] { 50 },new int[] { 6 });
					item_holder_Chips_container.registerEntityModifier(new MoveXModifier(.5f,
																																							item_holder_Chips_container.getX(),
																																							-200));
				}

				return true;
			}

		};
		item_holder_Chips_container.attachChild(container_icon_3);
		registerTouchArea(container_icon_3);

		container_icon_4 = new Sprite(	35,
																	370,
																	ResourceManager.getInstance().decorating_Region[Decoration_tp.ICON_CONTAINERS4_ID],
																	ResourceManager.getInstance().vbom){

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					containerAnimatedSprite.animate(new long[] { 50 },new int[] { 7 });
					item_holder_Chips_container.registerEntityModifier(new MoveXModifier(.5f,
																																							item_holder_Chips_container.getX(),
																																							-200));
				}

				return true;
			}

		};
		item_holder_Chips_container.attachChild(container_icon_4);
		registerTouchArea(container_icon_4);


	}

	/**
	 * Builds the drink holder. Its icons map to drink frames 12 to 15, and the first pick also
	 * shows the drink and makes it draggable.
	 */
	private void drink_icon() {

		// Update Item Holder Sprite
		item_holder_drinks = new Sprite(	-200,
																			0, 
																			123,
																			490,
																			ResourceManager.getInstance().decorating_Region[Decoration_tp.ITEM_HOLDER_ID],
																			ResourceManager.getInstance().vbom);
		attachChild(item_holder_drinks);
		itemHolder_ArrayList.add(item_holder_drinks);

		drink_icon_1 = new Sprite(	40,
															60,
															ResourceManager.getInstance().decorating_Region[Decoration_tp.ICON_DRINK_1_ID],
															ResourceManager.getInstance().vbom){

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					// The drink becomes draggable only after one is picked. Unregistering first keeps
					// it registered once, however many picks, so the next arrow's unregister frees it.
					unregisterTouchArea(drink_AnimatedSprite);
					registerTouchArea(drink_AnimatedSprite);
					drink_AnimatedSprite.setVisible(true);
					// Each pick keeps the drink wherever it was last dragged and changes only its
					// frame.
					drink_AnimatedSprite.animate(new long[] { 10 },new int[] { 12 });
					item_holder_drinks.registerEntityModifier(new MoveXModifier(.5f,
							item_holder_drinks.getX(),
							-200));
				}


				return true;
			}

		};

		item_holder_drinks.attachChild(drink_icon_1);
		registerTouchArea(drink_icon_1);


		drink_icon_2 = new Sprite(	40, 
															170,
															ResourceManager.getInstance().decorating_Region[Decoration_tp.ICON_DRINK_2_ID],
															ResourceManager.getInstance().vbom){

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					unregisterTouchArea(drink_AnimatedSprite);
					registerTouchArea(drink_AnimatedSprite);
					drink_AnimatedSprite.setVisible(true);
					drink_AnimatedSprite.animate(new long[] { 10 },new int[] { 13});
					item_holder_drinks.registerEntityModifier(new MoveXModifier(.5f,
							item_holder_drinks.getX(),
							-200));

				}

				return true;
			}

		};
		item_holder_drinks.attachChild(drink_icon_2);
		registerTouchArea(drink_icon_2);

		drink_icon_3 = new Sprite(50,
															270, 
															ResourceManager.getInstance().decorating_Region[Decoration_tp.ICON_DRINK_3_ID],
															ResourceManager.getInstance().vbom){

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					unregisterTouchArea(drink_AnimatedSprite);
					registerTouchArea(drink_AnimatedSprite);
					drink_AnimatedSprite.setVisible(true);
					drink_AnimatedSprite.animate(new long[] { 10 },new int[] { 14});
					item_holder_drinks.registerEntityModifier(new MoveXModifier(.5f,
							item_holder_drinks.getX(),
							-200));
				}

				return true;
			}

		};
		item_holder_drinks.attachChild(drink_icon_3);
		registerTouchArea(drink_icon_3);


		drink_icon_4 = new Sprite(	40, 
															370,
															ResourceManager.getInstance().decorating_Region[Decoration_tp.ICON_DRINK_4_ID],
															ResourceManager.getInstance().vbom){

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					unregisterTouchArea(drink_AnimatedSprite);
					registerTouchArea(drink_AnimatedSprite);
					drink_AnimatedSprite.setVisible(true);
					drink_AnimatedSprite.animate(new long[] { 10 },new int[] { 15});
					item_holder_drinks.registerEntityModifier(new MoveXModifier(.5f,
							item_holder_drinks.getX(),
							-200));

				}

				return true;
			}

		};
		item_holder_drinks.attachChild(drink_icon_4);
		registerTouchArea(drink_icon_4);


	}

	/**
	 * Left panel that holds the category buttons. It is declared here but first assigned in
	 * Item_Container.
	 */
	Sprite item_containr;

	
	/**
	 * Saves a screenshot of the whole screen to a fixed file on external storage. The share button
	 * sends this same file, so it shares whatever the last save produced.
	 */
	public void capture_image()
	{
		DisplayMetrics dm = new DisplayMetrics();

		ResourceManager.getInstance().activity.getWindowManager().getDefaultDisplay()
		.getMetrics(dm);
		// The size comes from the device display in pixels, not the 800 by 480 scene size, so the
		// capture covers the full drawing surface.
		int screenHeight = dm.heightPixels;
		int screenWidth = dm.widthPixels;
		Debug.e("screenHeight" + screenHeight);
		Debug.e("screenWidth" + screenWidth);

		ScreenCapture snapShot = new ScreenCapture();

		File saveFolder = new File( Environment.getExternalStorageDirectory()+"/SampleStudio");
		// mkdir creates only the last folder level, under the external storage root.
		if (!saveFolder.exists()) {
			saveFolder.mkdir();
		}

		// ScreenCapture takes its picture when it is drawn, after this call returns. It is
		// attached last, so the image holds everything the scene draws before it. Each call
		// attaches another capture entity.
		attachChild(snapShot);
		snapShot.capture(	0,
											0,
											screenWidth,
											screenHeight,
											saveFolder.getAbsolutePath() + "/SampleStudio.png",
											new ScreenCapture.IScreenCaptureCallback() {
				@Override
				public void onScreenCaptured(String filePath) {
					// The callback runs on the engine's GL thread, so the toast is posted through
					// toastOnUIThread.
					ResourceManager.getInstance().activity.toastOnUIThread("Image Save in SD Card in SampleStudio Folder");
				}

				@Override
				public void onScreenCaptureFailed(String filePath, Exception pException) {
					ResourceManager.getInstance().activity.toastOnUIThread("Image not capture");
				}
			});
	}

	/**
	 * Builds the four end-of-scene buttons at x -200, off screen. They stay there until the next
	 * arrow slides them to 30.
	 */
	private void eating_sprites() {

		eating_btn = new Sprite(	-200, 
															50, 
															ResourceManager.getInstance().decorating_Region[Decoration_tp.EAT_BTN_ID],
															ResourceManager.getInstance().vbom){

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					
						// Set before the capture starts.
						eatCount = 1;
						
						// Unregistering at once stops a second tap from starting another capture.
						// The failure callback registers the button again.
						unregisterTouchArea(eating_btn);
						
						capture_image_Eating();
						
						ResourceManager.getInstance().activity.toastOnUIThread("Start Eating");


						// These moves happen before the capture entity draws, so the eating
						// screenshot is taken without the buttons.
						save_btn.setPosition(1000,1000);
						mail_btn.setPosition(1000,1000);
						eating_btn.setPosition(1000,1000);
						more_btn.setPosition(1000,1000);
				}
				return true;
			}

		};

		attachChild(eating_btn);
		registerTouchArea(eating_btn);

		// Pulses forever: scale goes from 1 to 0.9 and back, 0.5 s each way, one cycle per second.
		eating_btn.registerEntityModifier(new LoopEntityModifier(
																															new SequenceEntityModifier(
																																							new ScaleModifier(.5f,
																																																1.0f,
																																																.9f),
																																							new ScaleModifier(.5f,
																																																.9f,
																																																1f))));
		
		mail_btn = new Sprite(	-200, 
													150, 
													ResourceManager.getInstance().decorating_Region[Decoration_tp.MAIL_BTN_ID],
													ResourceManager.getInstance().vbom){

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					// This is the path capture_image writes.
					File savedImage = new File(Environment.getExternalStorageDirectory()+ "/SampleStudio/SampleStudio.png");

					// Create an intent for sharing this image file
					Intent sendIntent = new Intent();
					sendIntent.setAction(Intent.ACTION_SEND);
					// A file Uri from Uri.fromFile is placed in EXTRA_STREAM, and createChooser
					// lets the user pick the target app.
					sendIntent.putExtra(Intent.EXTRA_STREAM,Uri.fromFile(savedImage));
					sendIntent.setType("image/png");
					ResourceManager.getInstance().activity.startActivity( Intent.createChooser(sendIntent, "Picture Share"));


				}
				return true;
			}

		};
		attachChild(mail_btn);
		registerTouchArea(mail_btn);

		mail_btn.registerEntityModifier(new LoopEntityModifier(
																															new SequenceEntityModifier(
																																							new ScaleModifier(.5f,
																																																1.0f,
																																																.9f),
																																							new ScaleModifier(.5f,
																																																.9f,
																																																1f))));

		save_btn = new Sprite(	-200, 
													250, 
													ResourceManager.getInstance().decorating_Region[Decoration_tp.SAVE_BTN_ID],
													ResourceManager.getInstance().vbom){

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					// Plays the camera sound right after starting the capture, unless soundInfo is
					// 1.
					capture_image();
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0)!=1){
						SoundClass.getInstance().camera_sound.seekTo(0);
						SoundClass.getInstance().camera_sound.play();
					}

				}
				return true;
			}

		};
		attachChild(save_btn);
		registerTouchArea(save_btn);

		save_btn.registerEntityModifier(new LoopEntityModifier(
																													new SequenceEntityModifier(
																																					new ScaleModifier(.5f,
																																														1.0f,
																																														.9f),
																																					new ScaleModifier(.5f,
																																														.9f,
																																														1f))));



		more_btn = new Sprite(-200, 
													350, 
													ResourceManager.getInstance().decorating_Region[Decoration_tp.MORE_BTN_ID],
													ResourceManager.getInstance().vbom){

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					try {
						// Tries the store app's URI first. If no activity can handle it,
						// startActivity throws ActivityNotFoundException and the web store page
						// opens in its place.
						ResMgr().activity.startActivity(new Intent(Intent.ACTION_VIEW, 
								Uri.parse("market://apps/developer?id=Sample+Studio")));
						} catch (ActivityNotFoundException exception) {
							ResMgr().activity.startActivity(new Intent(Intent.ACTION_VIEW, 
		                         Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
						}
				}
				return true;
			}

		};
		attachChild(more_btn);
		registerTouchArea(more_btn);

		more_btn.registerEntityModifier(new LoopEntityModifier(
																													new SequenceEntityModifier(
																																					new ScaleModifier(.5f,
																																														1.0f,
																																														.9f),
																																					new ScaleModifier(.5f,
																																														.9f,
																																														1f))));

	}

	/**
	 * Saves a screenshot as EatingFolder/image_to_eat.png. Only on success does it hide the chips
	 * and sauce and call show_eating_xml; on failure the four buttons come back.
	 */
	public void capture_image_Eating()
	{
		DisplayMetrics dm = new DisplayMetrics();

		ResourceManager.getInstance().activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

		int screenHeight = dm.heightPixels;
		int screenWidth = dm.widthPixels;

		Debug.e("screenHeight" + screenHeight);
		Debug.e("screenWidth" + screenWidth);

		ScreenCapture snapShot = new ScreenCapture();

		// Uses its own folder, apart from capture_image, so an eating capture never replaces a
		// saved picture.
		File eatingFolder = new File(Environment.getExternalStorageDirectory()+"/EatingFolder");
		if (!eatingFolder.exists()) {
			eatingFolder.mkdir();
		}

		// As in capture_image, the picture is taken when this entity draws. By then the eat
		// handler has already moved the four buttons off screen.
		attachChild(snapShot);

		snapShot.capture(	0, 
											0,
											screenWidth,
											screenHeight, 
											eatingFolder.getAbsolutePath() + "/image_to_eat.png",
											new ScreenCapture.IScreenCaptureCallback() {
				@Override
				public void onScreenCaptured(String filePath) {
					// These are hidden only after the file is written, so the saved image still
					// shows the fries and sauce.
					chips.setVisible(false);
					sauce_animatedSprite.setVisible(false);
					ResourceManager.getInstance().activity.show_eating_xml();

				}

				@Override
				public void onScreenCaptureFailed(String filePath, Exception pException) {

					ResourceManager.getInstance().activity.toastOnUIThread("Image not capture");
					// The buttons come back where they slid in, so the eat tap can be tried again.
					registerTouchArea(eating_btn);
					// These are the x and y values the buttons reach after the next arrow's slide.
					eating_btn.setPosition(30, 50);
					mail_btn.setPosition(30, 150);
					save_btn.setPosition(30, 250);
					more_btn.setPosition(30, 350);
				}
			});
	}

	/**
	 * Shows the HUD dialog. The backdrop jumps to full size, and the panel grows from scale 0 to 1
	 * while turning two full turns (720 degrees) over 0.4 s.
	 */
	public void appearDialog() {

		// The backdrop is registered too, so it takes touches over the scene while the dialog is
		// up.
		registerTouchArea(transImg);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);

		transImg.setScale(1f);

		// Clears any earlier modifiers, so a repeat call restarts the grow-and-spin instead of
		// stacking a second one.
		dialog.clearEntityModifiers();


		dialog.registerEntityModifier(new ParallelEntityModifier(
																														new ScaleModifier(.4f,
																																							0,
																																							1f),
																														new RotationModifier(.4f,
																																								0f,
																																								720)));
		// Sets traversal back to front-to-back, in case the drink button changed it.
		setOnAreaTouchTraversalFrontToBack();

		ResMgr().activity.setVisibleInvisibleToImageView(View.INVISIBLE);
	}
	
	/**
	 * Builds the confirmation dialog on the activity's HUD, so it draws over the scene whatever
	 * the camera shows. Everything starts at scale zero and nothing is registered for touch until
	 * appearDialog runs.
	 */
	private void dialog() {

		// Full-screen backdrop that swallows touches behind the dialog
		transImg = new AnimatedSprite(	0, 
																		0,
																		800, 
																		480,
																		dialogueRegion,
																		ResMgr().vbom){
			// Returns true for every event, so touches on the backdrop never reach what lies
			// behind it.
			public boolean onAreaTouched(	TouchEvent pSceneTouchEvent,
																		float pTouchAreaLocalX,
																		float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()) {

				}

				return true;
			}

		};
		ResourceManager.getInstance().activity.hud.attachChild(transImg);
		transImg.animate(new long[] { 1 }, new int[] { 4 });
		// Scale 0 hides the backdrop, and its child dialog with it, until appearDialog sets the
		// scale to 1.
		transImg.setScale(0);

		// The yes and no buttons are children of this panel, so they grow and spin with it.
		dialog = new AnimatedSprite(100,60, 549, 378,	dialogueRegion,ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 1 });
		dialog.setScale(0);

		yesButton = new AnimatedSprite(80, 
																		185, 
																		174, 
																		81,
																		dialogueRegion,
																		ResMgr().vbom){
			public boolean onAreaTouched(	TouchEvent pSceneTouchEvent, 
																		float pTouchAreaLocalX,

																		float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {
					
						// Clearing the HUD is deferred to the update thread, so the entity tree is
						// changed between engine updates rather than from inside this touch
						// handler.
						ResMgr().engine.runOnUpdateThread(	new Runnable() {
									public void run() {
										
										ResMgr().activity.hud.detachChildren();
									}
								});

						// The activity's image view is hidden only when it exists.
						if(ResourceManager.getInstance().activity.img!=null){
							ResMgr().activity.setVisibleInvisibleToImageView(View.INVISIBLE);
						}
						
						SceneManager.getInstance().createMenuScene();
					}
				
				return true;
			}

		};
		dialog.attachChild(yesButton);

		yesButton.animate(new long[] { 1 }, new int[] { 3 });

		noButton = new AnimatedSprite(	300, 
																		185, 
																		174, 
																		81,
																		dialogueRegion,
																		ResMgr().vbom){
			public boolean onAreaTouched(	TouchEvent pSceneTouchEvent, 
																		float pTouchAreaLocalX,
																		float pTouchAreaLocalY) {

				if(pSceneTouchEvent.isActionDown()) {
					// Ends the whole process immediately and skips the activity lifecycle.
					System.exit(0);
				}
				return true;
			}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });

	}

	/**
	 * Shorthand for the ResourceManager singleton, used throughout this class.
	 */
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}

}
