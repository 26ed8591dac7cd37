package app.dispatch5;

import app.binding.AccountManager.ServerMessageException;
import com.norvirix.twics.inventorymanager.net.ZaicoHttpException;

/**
 * 処理結果のコールバック用インタフェース.
 */
public interface ErrorHandler {
    /**
     * サーバからエラーメッセージが返された場合.
     * @param e    エラー情報
     */
    void onServerMessageError(ServerMessageException e);

    /**
     * @param e    エラー情報
     */
    void onError(Exception e);

    /**
     * HTTPエラーの場合.
     * @param e    エラー情報
     */
    void onHttpError(ZaicoHttpException e);

    /**
     * Called with a task name and a target when processing finishes.
     */
    void onResult(final String taskName, final String target);

    /**
     * Called when processing is cancelled.
     */
    void onCancel2();

    /**
     * @param e    エラー情報
     */
    void onUnknownError(Exception e);
}
