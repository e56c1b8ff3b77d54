package unnamed;

/**
 * Public ids for percent layout styleable java code
 */
public final class PercentLayoutIds {
  /**
   * Each constant is an offset into PercentLayout_Layout, and the array holds ten entries. Offsets
   * 0 through 9 are each used exactly once, so the array order and the offsets must change
   * together. For example, widthPercent at 0 reads the first entry, heightPercent at 1 reads the
   * second, and aspectRatio at 9 reads the last. Reordering, inserting or removing an array
   * element without renumbering every affected offset makes attributes read each other's values.
   */
  public static final class PercentLayoutStyleable {
    /**
     * <p>This symbol is the offset where the {@link aspectRatio}
     * attribute's value can be found in the {@link Layout} array.
     */
    public static final int PercentLayout_Layout_layout_aspectRatio = 9;

    /**
     * <p>This symbol is the offset where the {@link heightPercent}
     * attribute's value can be found in the {@link Layout} array.
     */
    public static final int PercentLayout_Layout_layout_heightPercent = 1;

    /**
     * <p>This symbol is the offset where the {@link marginBottomPercent}
     * attribute's value can be found in the {@link Layout} array.
     */
    public static final int PercentLayout_Layout_layout_marginBottomPercent = 6;

    /**
     * <p>This symbol is the offset where the {@link marginEndPercent}
     * attribute's value can be found in the {@link Layout} array.
     */
    public static final int PercentLayout_Layout_layout_marginEndPercent = 8;

    /**
     * <p>This symbol is the offset where the {@link marginLeftPercent}
     * attribute's value can be found in the {@link Layout} array.
     */
    public static final int PercentLayout_Layout_layout_marginLeftPercent = 3;

    /**
     * <p>This symbol is the offset where the {@link marginPercent}
     * attribute's value can be found in the {@link Layout} array.
     */
    public static final int PercentLayout_Layout_layout_marginPercent = 2;

    /**
     * <p>This symbol is the offset where the {@link marginRightPercent}
     * attribute's value can be found in the {@link Layout} array.
     */
    public static final int PercentLayout_Layout_layout_marginRightPercent = 5;

    /**
     * <p>This symbol is the offset where the {@link marginStartPercent}
     * attribute's value can be found in the {@link Layout} array.
     */
    public static final int PercentLayout_Layout_layout_marginStartPercent = 7;

    /**
     * <p>This symbol is the offset where the {@link marginTopPercent}
     * attribute's value can be found in the {@link Layout} array.
     */
    public static final int PercentLayout_Layout_layout_marginTopPercent = 4;

    /**
     * <p>This symbol is the offset where the {@link widthPercent}
     * attribute's value can be found in the {@link Layout} array.
     */
    public static final int PercentLayout_Layout_layout_widthPercent = 0;

    /**
     * Attributes that can be used with a Layout.
     * <p>Includes the following styleable attributes:
     * <p>{@link aspectRatio},
     * <p>{@link heightPercent},
     * <p>{@link marginBottomPercent},
     * <p>{@link marginEndPercent},
     * <p>{@link marginLeftPercent},
     * <p>{@link marginPercent},
     * <p>{@link marginRightPercent},
     * <p>{@link marginStartPercent},
     * <p>{@link marginTopPercent},
     * <p>{@link widthPercent}
     */
    public static final int[] PercentLayout_Layout = new int[] {
        2130772479, 2130772480, 2130772481, 2130772482, 2130772483, 2130772484,
        2130772485, 2130772486, 2130772487, 2130772488
    };

  }
}
