package com.elnorio.module;

/**
 * R 文件
 */
public final class R {

    private R() {
    }

    public static final class drawable {
        public static final int ic_loading = 2131230831;

        private drawable() {
        }
    }

    public static final class id {
        public static final int frame_tool_bar = 2131296461;
        public static final int img_back = 2131296493;
        public static final int title = 2131296786;
        public static final int web_view = 2131296821;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_elnorio_base_web_view = 2131492892;
        public static final int dialog_loading = 2131492918;

        private layout() {
        }
    }

    public static final class anim {
        public static final int loading_animator = 2130771997;

        private anim() {
        }
    }

    public static final class style {
        public static final int CustomDialogStyle = 2131820776;

        private style() {
        }
    }
}
