package androidx.cardview;

public final class R
{

    private R()
    {
    }

    /**
     * 
     * <h3>Includes the following attributes:</h3>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td>{@link #cardBackgroundColor}</td><td></td></tr>
     * <tr><td>{@link #cardCornerRadius}</td><td></td></tr>
     * <tr><td>{@link #cardElevation}</td><td></td></tr>
     * <tr><td>{@link #cardMaxElevation}</td><td></td></tr>
     * <tr><td>{@link #cardPreventCornerOverlap}</td><td></td></tr>
     * <tr><td>{@link #cardUseCompatPadding}</td><td></td></tr>
     * <tr><td>{@link #cardViewStyle}</td><td></td></tr>
     * <tr><td>{@link #contentPadding}</td><td></td></tr>
     * <tr><td>{@link #contentPaddingBottom}</td><td></td></tr>
     * <tr><td>{@link #contentPaddingLeft}</td><td></td></tr>
     * <tr><td>{@link #contentPaddingRight}</td><td></td></tr>
     * <tr><td>{@link #contentPaddingTop}</td><td></td></tr>
     * </table>
     * 
     */
    public static final class attr
    {

        private attr()
        {
        }

        public static final int cardBackgroundColor = 0x7F040068;
        public static final int cardCornerRadius = 0x7F040069;
        public static final int cardElevation = 0x7F04006A;
        public static final int cardMaxElevation = 0x7F04006B;
        public static final int cardPreventCornerOverlap = 0x7F04006C;
        public static final int cardUseCompatPadding = 0x7F04006D;
        public static final int cardViewStyle = 0x7F04006E;
        public static final int contentPadding = 0x7F0400AE;
        public static final int contentPaddingBottom = 0x7F0400AF;
        public static final int contentPaddingLeft = 0x7F0400B0;
        public static final int contentPaddingRight = 0x7F0400B1;
        public static final int contentPaddingTop = 0x7F0400B2;
    }

    public static final class color
    {

        private color()
        {
        }

        public static final int cardview_dark_background = 0x7F060049;
        public static final int cardview_light_background = 0x7F06004A;
        public static final int cardview_shadow_end_color = 0x7F06004B;
        public static final int cardview_shadow_start_color = 0x7F06004C;
    }

    public static final class dimen
    {

        private dimen()
        {
        }

        public static final int cardview_compat_inset_shadow = 0x7F07006A;
        public static final int cardview_default_elevation = 0x7F07006B;
        public static final int cardview_default_radius = 0x7F07006C;
    }

    public static final class style
    {

        private style()
        {
        }

        public static final int Base_CardView = 0x7F12000E;
        public static final int CardView = 0x7F1200C7;
        public static final int CardView_Dark = 0x7F1200C8;
        public static final int CardView_Light = 0x7F1200C9;
    }

    public static final class styleable
    {

        private styleable()
        {
        }

        /**
         * 
         * <h3>Includes the following attributes:</h3>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td>{@link #CardView_android_minHeight c:minHeight}</td><td></td></tr>
         * <tr><td>{@link #CardView_android_minWidth c:minWidth}</td><td></td></tr>
         * <tr><td>{@link #CardView_cardBackgroundColor c:cardBackgroundColor}</td><td></td></tr>
         * <tr><td>{@link #CardView_cardCornerRadius c:cardCornerRadius}</td><td></td></tr>
         * <tr><td>{@link #CardView_cardElevation c:cardElevation}</td><td></td></tr>
         * <tr><td>{@link #CardView_cardMaxElevation c:cardMaxElevation}</td><td></td></tr>
         * <tr><td>{@link #CardView_cardPreventCornerOverlap c:cardPreventCornerOverlap}</td><td></td></tr>
         * <tr><td>{@link #CardView_cardUseCompatPadding c:cardUseCompatPadding}</td><td></td></tr>
         * <tr><td>{@link #CardView_contentPadding c:contentPadding}</td><td></td></tr>
         * <tr><td>{@link #CardView_contentPaddingBottom c:contentPaddingBottom}</td><td></td></tr>
         * <tr><td>{@link #CardView_contentPaddingLeft c:contentPaddingLeft}</td><td></td></tr>
         * <tr><td>{@link #CardView_contentPaddingRight c:contentPaddingRight}</td><td></td></tr>
         * <tr><td>{@link #CardView_contentPaddingTop c:contentPaddingTop}</td><td></td></tr>
         * </table>
         * 
         */
        public static final int CardView[] = {
            0x101013F, 0x1010140, 0x7F040068, 0x7F040069, 0x7F04006A, 0x7F04006B, 0x7F04006C, 0x7F04006D,
            0x7F0400AE, 0x7F0400AF, 0x7F0400B0, 0x7F0400B1, 0x7F0400B2
        };

        /**
         * <p>This symbol is the offset where the {@link android.R.attr#minHeight}
         * attribute's value can be found in the {@link #CardView} array.
         *
         */
        public static final int CardView_android_minHeight = 1;

        /**
         * <p>This symbol is the offset where the {@link android.R.attr#minWidth}
         * attribute's value can be found in the {@link #CardView} array.
         *
         */
        public static final int CardView_android_minWidth = 0;

        /**
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardBackgroundColor}
         * attribute's value can be found in the {@link #CardView} array.
         *
         */
        public static final int CardView_cardBackgroundColor = 2;

        /**
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardCornerRadius}
         * attribute's value can be found in the {@link #CardView} array.
         *
         */
        public static final int CardView_cardCornerRadius = 3;

        /**
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardElevation}
         * attribute's value can be found in the {@link #CardView} array.
         *
         */
        public static final int CardView_cardElevation = 4;

        /**
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardMaxElevation}
         * attribute's value can be found in the {@link #CardView} array.
         *
         */
        public static final int CardView_cardMaxElevation = 5;

        /**
         * <p>This symbol is the offset where the
         * {@link androidx.cardview.R.attr#cardPreventCornerOverlap}
         * attribute's value can be found in the {@link #CardView} array.
         *
         */
        public static final int CardView_cardPreventCornerOverlap = 6;

        /**
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardUseCompatPadding}
         * attribute's value can be found in the {@link #CardView} array.
         *
         */
        public static final int CardView_cardUseCompatPadding = 7;

        /**
         * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPadding}
         * attribute's value can be found in the {@link #CardView} array.
         *
         */
        public static final int CardView_contentPadding = 8;

        /**
         * <p>This symbol is the offset where the
         * {@link androidx.cardview.R.attr#contentPaddingBottom}
         * attribute's value can be found in the {@link #CardView} array.
         *
         */
        public static final int CardView_contentPaddingBottom = 9;

        /**
         * <p>This symbol is the offset where the
         * {@link androidx.cardview.R.attr#contentPaddingLeft}
         * attribute's value can be found in the {@link #CardView} array.
         *
         */
        public static final int CardView_contentPaddingLeft = 10;

        /**
         * <p>This symbol is the offset where the
         * {@link androidx.cardview.R.attr#contentPaddingRight}
         * attribute's value can be found in the {@link #CardView} array.
         *
         */
        public static final int CardView_contentPaddingRight = 11;

        /**
         * <p>This symbol is the offset where the
         * {@link androidx.cardview.R.attr#contentPaddingTop}
         * attribute's value can be found in the {@link #CardView} array.
         *
         */
        public static final int CardView_contentPaddingTop = 12;
    }
}
