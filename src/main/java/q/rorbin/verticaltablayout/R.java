package q.rorbin.verticaltablayout;

public final class R {
    private R() {}

    public static final class attr {
        public static final int indicator_color = 0x7f0401cc;
        public static final int indicator_corners = 0x7f0401cd;
        public static final int indicator_gravity = 0x7f0401d0;
        public static final int indicator_width = 0x7f0401d3;
        public static final int tab_height = 0x7f040540;
        public static final int tab_margin = 0x7f040541;
        public static final int tab_mode = 0x7f040542;
        private attr() {}
    }

    public static final class color {
        public static final int colorAccent = 0x7f060045;
        public static final int colorPrimary = 0x7f060046;
        public static final int colorPrimaryDark = 0x7f060047;
        private color() {}
    }

    public static final class drawable {
        public static final int man_01_none = 0x7f080139;
        public static final int man_01_pressed = 0x7f08013a;
        public static final int man_02_none = 0x7f08013b;
        public static final int man_02_pressed = 0x7f08013c;
        public static final int man_03_none = 0x7f08013d;
        public static final int man_03_pressed = 0x7f08013e;
        public static final int man_04_none = 0x7f08013f;
        public static final int man_04_pressed = 0x7f080140;
        private drawable() {}
    }

    public static final class id {
        public static final int fill = 0x7f09010a;
        public static final int fixed = 0x7f090114;
        public static final int left = 0x7f090184;
        public static final int right = 0x7f090270;
        public static final int scrollable = 0x7f09028f;
        private id() {}
    }

    public static final class layout {
        public static final int item_qtabview = 0x7f0c006e;
        private layout() {}
    }

    public static final class string {
        public static final int app_name = 0x7f11002e;
        private string() {}
    }

    public static final class styleable {
        public static final int[] VerticalTabLayout = {
            0x7f0401cc, 0x7f0401cd, 0x7f0401d0, 0x7f0401d3,
            0x7f040540, 0x7f040541, 0x7f040542
        };
        public static final int VerticalTabLayout_indicator_color = 0;
        public static final int VerticalTabLayout_indicator_corners = 1;
        public static final int VerticalTabLayout_indicator_gravity = 2;
        public static final int VerticalTabLayout_indicator_width = 3;
        public static final int VerticalTabLayout_tab_height = 4;
        public static final int VerticalTabLayout_tab_margin = 5;
        public static final int VerticalTabLayout_tab_mode = 6;
        private styleable() {}
    }

}
