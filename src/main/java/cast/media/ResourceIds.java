/*
 * Groups Android resource IDs from the generated R class into nested holders for dimensions, view
 * IDs and strings, so callers can reach them by short names.
 */
package cast.media;

public final class ResourceIds {
    /**
     * Private constructors here and in each nested class keep these holders from being
     * instantiated.
     */
    private ResourceIds() {
    }

    public static final class Dimens {
        public static final int dialogHeight = R.dimen.cast_dialog_height;
        public static final int dialogWidth = R.dimen.cast_dialog_width;
        public static final int largePadding = R.dimen.cast_large_padding;
        public static final int mediumPadding = R.dimen.cast_medium_padding;
        public static final int smallPadding = R.dimen.cast_small_padding;

        private Dimens() {
        }
    }

    public static final class Ids {
        public static final int iconButton = R.id.cast_icon_button;

        private Ids() {
        }
    }

    public static final class Strings {
        public static final int castingText = R.string.castingText;
        public static final int connectingText = R.string.connectingText;
        public static final int errorText = R.string.errorText;
        public static final int subtitleText = R.string.subtitleText;
        public static final int titleText = R.string.titleText;

        private Strings() {
        }
    }
}
