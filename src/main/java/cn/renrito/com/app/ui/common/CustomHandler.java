package cn.renrito.com.app.ui.common;

/**
 * The older name of ActivityHandler; IOnHandlerMessage is its MessageCallback.
 */
public class CustomHandler extends ActivityHandler {
	public interface IOnHandlerMessage extends MessageCallback {
	}

	public CustomHandler(IOnHandlerMessage callback) {
		super(callback);
	}
}
