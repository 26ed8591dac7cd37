package app.datamatrix;

import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

/**
 * A Data Matrix symbol size as the encoder classes of this folder (copies of ZXing's encoder,
 * whose own context is package-private) read it: capacity, error codewords, module matrix,
 * regions and Reed-Solomon blocks. The size table itself is ZXing's (lookup asks
 * com.google.zxing.datamatrix.encoder.SymbolInfo).
 */
public class SymbolInfo {
    public final boolean rectangular;
    public final int dataCapacity;
    public final int errorCodewords;
    public final int matrixWidth;
    public final int matrixHeight;
    public final int dataRegions;
    public final int rsBlockData;
    public final int rsBlockError;

    public SymbolInfo(boolean rectangular, int dataCapacity, int errorCodewords, int matrixWidth, int matrixHeight, int dataRegions, int rsBlockData, int rsBlockError) {
        this.rectangular = rectangular;
        this.dataCapacity = dataCapacity;
        this.errorCodewords = errorCodewords;
        this.matrixWidth = matrixWidth;
        this.matrixHeight = matrixHeight;
        this.dataRegions = dataRegions;
        this.rsBlockData = rsBlockData;
        this.rsBlockError = rsBlockError;
    }

    /** The data codewords of the interleaved block at index (1-based), all alike but for the 144x144 symbol. */
    public int getCodewordLimit(int index) {
        int fullBlocks = dataCapacity - (rsBlockData - 1) * getBlockCount();
        return index <= fullBlocks ? rsBlockData : rsBlockData - 1;
    }

    /** How many interleaved Reed-Solomon blocks the symbol has. */
    public int getBlockCount() {
        return (dataCapacity + rsBlockData - 1) / rsBlockData;
    }

    /**
     * The smallest symbol of the shape that holds dataCodewords codewords; more than the largest
     * symbol holds fails with IllegalArgumentException, as in ZXing.
     */
    public static SymbolInfo lookup(int dataCodewords, SymbolShape shape) {
        com.google.zxing.datamatrix.encoder.SymbolInfo size =
                com.google.zxing.datamatrix.encoder.SymbolInfo.lookup(dataCodewords, SymbolShapeHint.valueOf(shape.name()));
        int regions = (size.getSymbolDataWidth() / size.matrixWidth) * (size.getSymbolDataHeight() / size.matrixHeight);
        return new SymbolInfo(size.getSymbolWidth() != size.getSymbolHeight(), size.getDataCapacity(), size.getErrorCodewords(),
                size.matrixWidth, size.matrixHeight, regions, size.getDataLengthForInterleavedBlock(1), size.getErrorLengthForInterleavedBlock(1));
    }
}
