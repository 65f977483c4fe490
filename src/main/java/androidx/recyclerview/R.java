package androidx.recyclerview;

public final class R {
    private R() {
    }

    public static final class id {
        /**
         * Tag used by ItemTouchHelper to track elevation of translated view & restore it after.
         */
        public static int item_touch_helper_previous_elevation = 2131230966;

        private id() {
        }
    }

    public static final class dimen {
        public static int fastscroll_default_thickness = 2131100184;
        public static int fastscroll_margin = 2131100185;
        public static int fastscroll_minimum_range = 2131100186;
        public static int item_touch_helper_max_drag_scroll_per_frame = 2131100194;
        public static int item_touch_helper_swipe_escape_max_velocity = 2131100195;
        public static int item_touch_helper_swipe_escape_velocity = 2131100196;

        private dimen() {
        }
    }

    public static final class attr {

        public static int fastScrollEnabled = 2130903511;
        public static int fastScrollHorizontalThumbDrawable = 2130903512;
        public static int fastScrollHorizontalTrackDrawable = 2130903513;
        public static int fastScrollVerticalThumbDrawable = 2130903514;
        public static int fastScrollVerticalTrackDrawable = 2130903515;

        public static int layoutManager = 2130903669;
        public static int recyclerViewStyle = 2130903974;

        public static int reverseLayout = 2130903981;
        public static int spanCount = 2130904041;
        public static int stackFromEnd = 2130904056;

        private attr() {
        }
    }

    public static final class styleable {
        /**
         * Attributes that can be used with a RecyclerView.
         */
        public static int[] RecyclerView = {
                16842948, 16842987, 16842993, 2130903511, 2130903512, 2130903513,
                2130903514, 2130903515, 2130903669, 2130903981, 2130904041, 2130904056
        };
        /**
         * Value from android.R.attr
         */
        public static int RecyclerView_android_orientation = 0;
        /**
         * Value from android.R.attr
         */
        public static int RecyclerView_android_clipToPadding = 1;
        /**
         * Value from android.R.attr
         */
        public static int RecyclerView_android_descendantFocusability = 2;
        public static int RecyclerView_fastScrollEnabled = 3;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static int RecyclerView_layoutManager = 8;


        public static int RecyclerView_reverseLayout = 9;

        public static int RecyclerView_spanCount = 10;

        public static int RecyclerView_stackFromEnd = 11;

        private styleable() {
        }
    }
}
