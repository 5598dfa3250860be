package com.download.library;

public final class R {
    private R() {
    }

    public static final class xml {
        public static final int download_files_public = 2131886080;

        private xml() {
        }
    }

    public static final class string {
        public static final int download_click_open = 2131689879;

        public static final int download_coming_soon_download = 2131689880;

        public static final int download_current_downloaded_length = 2131689881;

        public static final int download_current_downloading_progress = 2131689882;

        public static final int download_download_fail = 2131689883;

        public static final int download_file_download = 2131689884;

        public static final int download_paused = 2131689885;

        public static final int download_tips = 2131689886;

        public static final int download_trickter = 2131689887;

        private string() {
        }
    }
}
