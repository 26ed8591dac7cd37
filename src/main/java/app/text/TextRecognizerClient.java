package app.text;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.common.api.OptionalModuleApi;

import java.io.Closeable;

/**
 * テキストレコグナイザクライアント
 * <p>
 * ライフサイクルの破棄時に{@link #close()}が呼び出されます
 * </p>
 *
 */
public interface TextRecognizerClient extends Closeable, LifecycleObserver, OptionalModuleApi
{
	/**
	 * 認識機能を終了します。
	 */
	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	@Override
	void close();
}
