package app.attrs;

/**
 * Container class for styleable IDs used for resolving specific styleable ID arrays.
 */
public abstract class StyleableIds {
    /**
     * First set of styleable attribute IDs
     */
    public static final int[] firstAttrIds = {
        16843173, 16843551, 16844359, 2130968631, 2130969236
    };
    
    /**
     * Second set of styleable attribute IDs
     */
    public static final int[] secondAttrIds = {
        2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130
    };
    
    /**
     * Third set of styleable attribute IDs
     */
    public static final int[] thirdAttrIds = {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130969122, 2130969131, 2130969132, 2130969133, 2130969949
    };
    
    /**
     * Fourth set of styleable attribute IDs
     */
    public static final int[] fourthAttrIds = {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
    };
    
    /**
     * Fifth set of styleable attribute IDs
     */
    public static final int[] fifthAttrIds = {
        16843173, 16844052
    };
}
