/*
 * SymbolInfo subtype that passes every constructor argument to its parent and fixes the block
 * count at ten.
 */
package app.datamatrix;

public final class SquareSymbolInfo extends SymbolInfo {

    @Override
    public final int getCodewordLimit(int index) {
        // Index 8 or below gives 156; index 9 and above gives 155.
        return index <= 8 ? 156 : 155;
    }

    public SquareSymbolInfo(boolean rectangular, int dataCapacity, int errorCodewords, int matrixWidth, int matrixHeight, int dataRegions, int blockData, int blockError) {
        super(rectangular, dataCapacity, errorCodewords, matrixWidth, matrixHeight, dataRegions, blockData, blockError);
    }

    @Override
    public final int getBlockCount() {
        return 10;
    }
}
