/*
 * Rebuilds slider state from a Parcel. The superclass part is read first, then range bounds, the
 * values list, the step size and the focus flag, in the order they were written.
 */
package com.google.android.material.slider;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SliderStateCreator
    implements Parcelable.Creator
{

    public SliderStateCreator()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        BaseSlider.SliderState sliderstate = new BaseSlider.SliderState(parcel);
        sliderstate.valueFrom = parcel.readFloat();
        sliderstate.valueTo = parcel.readFloat();
        sliderstate.values = new ArrayList();
        parcel.readList(sliderstate.values, Float.class.getClassLoader());
        sliderstate.stepSize = parcel.readFloat();
        // The focus flag is stored as a boolean array, and only its first element is used.
        sliderstate.hasFocus = parcel.createBooleanArray()[0];
        return sliderstate;
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new BaseSlider.SliderState[i];
    }
}
