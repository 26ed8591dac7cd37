/*
 * Value holder for a vector group: a name, rotate with pivotX and pivotY, two scales, two
 * translations, and the clipPathData and pathData lists. Equality and hashing cover every field.
 * Iteration hands out a new GroupIterator built on this group.
 */
package app.ui.compose;

import java.util.Iterator;
import java.util.List;

import app.iteration.GroupIterator;

import app.markers.MappedMarker;

import app.runtime.Intrinsics;

public final class VectorGroup extends VectorNode implements Iterable, MappedMarker {
    public final List clipPathData;
    public final String name;
    public final float pivotX;
    public final float pivotY;
    public final List pathData;
    public final float rotate;
    public final float scaleX;
    public final float scaleY;
    public final float translateX;
    public final float translateY;

    public VectorGroup(String str, float f, float f2, float f3, float f4, float f5, float f6, float f7, List list, List list2) {
        this.name = str;
        this.rotate = f;
        this.pivotX = f2;
        this.pivotY = f3;
        this.scaleX = f4;
        this.scaleY = f5;
        this.translateX = f6;
        this.translateY = f7;
        this.clipPathData = list;
        this.pathData = list2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Fields are compared in order: name, then the seven floats with ==, then clipPathData,
        // then pathData. The first difference returns false, and a non-VectorGroup argument falls
        // through to false.
        if (obj != null && (obj instanceof VectorGroup)) {
            VectorGroup vectorGroup = (VectorGroup) obj;
            if (!Intrinsics.areEqual(this.name, vectorGroup.name)) {
                return false;
            }
            if (this.rotate == vectorGroup.rotate && this.pivotX == vectorGroup.pivotX && this.pivotY == vectorGroup.pivotY
                    && this.scaleX == vectorGroup.scaleX && this.scaleY == vectorGroup.scaleY
                    && this.translateX == vectorGroup.translateX && this.translateY == vectorGroup.translateY) {
                if (!Intrinsics.areEqual(this.clipPathData, vectorGroup.clipPathData)) {
                    return false;
                }
                return Intrinsics.areEqual(this.pathData, vectorGroup.pathData);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Read inside out, this is the 31-based scheme: start from name.hashCode() * 31, then fold
        // in rotate, pivotX, pivotY, scaleX, scaleY, translateX, translateY and clipPathData as
        // (hash + acc) * 31 each. pathData.hashCode() is added last with no final multiply. name
        // and both lists must be non-null here, because their hashCode is called directly.
        return this.pathData.hashCode() + ValueUtil.hashListCombine(ValueUtil.hashFloatCombine(ValueUtil.hashFloatCombine(ValueUtil.hashFloatCombine(ValueUtil.hashFloatCombine(ValueUtil.hashFloatCombine(ValueUtil.hashFloatCombine(ValueUtil.hashFloatCombine(this.name.hashCode() * 31, this.rotate, 31), this.pivotX, 31), this.pivotY, 31), this.scaleX, 31), this.scaleY, 31), this.translateX, 31), this.translateY, 31), 31, this.clipPathData);
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return new GroupIterator(this);
    }
}
