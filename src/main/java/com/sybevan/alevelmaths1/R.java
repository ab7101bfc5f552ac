package com.sybevan.alevelmaths1;

/**
 * Master class for all resources of the application.
 *
 * == ! AUTOMATICALLY_GENERATED FILE ! ==
 *
 * It should not be modified by hand.
 */
public final class R {

    private R() {
        // Obviously not to be instantiated.
    }

    /**
     * Automatically generated subclass for color resources.
     * Accessed with {@code R.color.NAME};
     */
    public static final class color {
        private color() {
            // Obviously not to be instantiated.
        }

        public static final int ic_launcher_background = 0x7f010000;
    }

    /**
     * Automatically generated subclass for drawable resources.
     * Accessed with {@code R.drawable.NAME};
     */
    public static final class drawable {
        private drawable() {
            // Obviously not to be instantiated.
        }

        public static final int icon = 0x7f020000;
    }

    /**
     * Automatically generated subclass for id resources.
     * Accessed with {@code R.id.NAME};
     */
    public static final class id {
        private id() {
            // Obviously not to be instantiated.
        }

        public static final int imageView1 = 0x7f030000;

        public static final int myListView = 0x7f030001;

        public static final int myTitle = 0x7f030002;

        public static final int relativeLayout = 0x7f030003;
    }

    /**
     * Automatically generated subclass for layout resources.
     * Accessed with {@code R.layout.NAME};
     */
    public static final class layout {
        private layout() {
            // Obviously not to be instantiated.
        }

        public static final int bookactivity = 0x7f040000;

        public static final int main = 0x7f040001;
    }

    /**
     * Automatically generated subclass for mipmap resources.
     * Accessed with {@code R.mipmap.NAME};
     */
    public static final class mipmap {
        private mipmap() {
            // Obviously not to be instantiated.
        }

        public static final int ic_launcher = 0x7f050000;

        public static final int ic_launcher_foreground = 0x7f050001;

        public static final int ic_launcher_round = 0x7f050002;
    }

    /**
     * Automatically generated subclass for string resources.
     * Accessed with {@code R.string.NAME};
     */
    public static final class string {
        private string() {
            // Obviously not to be instantiated.
        }

        public static final int admob_id = 0x7f060000;

        public static final int app_name = 0x7f060001;

        public static final int contents = 0x7f060002;

        public static final int next_label = 0x7f060003;

        public static final int previous_label = 0x7f060004;
    }
}
