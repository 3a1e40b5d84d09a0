/*
 * Defines 36 int constants, each a distinct id from 0 to 35 with no gaps, listed in alphabetical
 * order of their names.
 */
package com.velvatec.french.fries.maker.tp_file;

/**
 * Interface fields are implicitly public static final, so these ids are compile-time constants for
 * any implementor or static importer.
 */
public interface Decoration_tp {
    int BASKET_ID		    	= 0;
    int BTN_CONTAINERS_ID 	    = 1;
    int BTN_SAUCE_ID 		    = 2;
    int BTN_SAUCEPLATE_ID       = 3;
    int CHIPS_ID 	    	    = 4;
    int CHIPS_CONTAINERS_1_ID   = 5;
    int CHIPS_CONTAINERS_2_ID   = 6;
    int DRINK_BTN_ID            = 7;
    int EAT_BTN_ID 		        = 8;
    /**
     * Each numbered ICON group takes four consecutive ids, e.g. ICON_CONTAINERS1 to
     * ICON_CONTAINERS4 span 9 to 12.
     */
    int ICON_CONTAINERS1_ID   	= 9;
    int ICON_CONTAINERS2_ID 	= 10;
    int ICON_CONTAINERS3_ID 	= 11;
    int ICON_CONTAINERS4_ID 	= 12;
    int ICON_DRINK_1_ID 		= 13;
    int ICON_DRINK_2_ID 		= 14;
    int ICON_DRINK_3_ID 		= 15;
    int ICON_DRINK_4_ID 		= 16;
    int ICON_PLATES1_ID 		= 17;
    int ICON_PLATES2_ID 		= 18;
    int ICON_PLATES3_ID 		= 19;
    int ICON_PLATES4_ID 		= 20;
    int ICON_SAUCE1_ID 		    = 21;
    int ICON_SAUCE2_ID 		    = 22;
    int ICON_SAUCE3_ID 		    = 23;
    int ICON_SAUCE4_ID 		    = 24;
    int ITEM_CONTAINER_ID 	 	= 25;
    int ITEM_HOLDER_ID 	    	= 26;
    int MAIL_BTN_ID 		    = 27;
    int MORE_BTN_ID 	    	= 28;
    int MORE_BTN2_ID 	    	= 29;
    int NEXT_ID 		        = 30;
    int SAUCE1_ID 		        = 31;
    int SAUCE2_ID 		        = 32;
    int SAUCE3_ID 		        = 33;
    int SAUCE4_ID 		        = 34;
    /**
     * The highest id, so all values fit an index range of 36; a new id must stay unique, for
     * example 36.
     */
    int SAVE_BTN_ID 	        = 35;
}
