/*
 * Base binding for the barcode-scanning layout that holds its camera PreviewView and a
 * GraphicOverlay, with no observed local fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.view.PreviewView;

import com.norvirix.twics.inventorymanager.ui.barcode_scanning.mlkit.GraphicOverlay;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvirix.twics.inventorymanager.R;

public abstract class CameraScanBindingBase extends ViewDataBinding {
    public final GraphicOverlay graphicOverlay;
    public final PreviewView previewView;

    public CameraScanBindingBase(Object obj, View view, GraphicOverlay graphicOverlay, PreviewView previewView) {
        super(obj, view, 0);
        this.graphicOverlay = graphicOverlay;
        this.previewView = previewView;
    }

    public static CameraScanBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates barcode_scanning_fragment through DataBindingUtil; the cast succeeds only if
        // that layout's generated binding extends this class.
        return (CameraScanBindingBase) DataBindingUtil.inflate(inflater, R.layout.barcode_scanning_fragment, root, attachToRoot);
    }
}
