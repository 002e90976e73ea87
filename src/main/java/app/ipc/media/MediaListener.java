/*
 * Binder interface for a media listener callback: asInterface turns a raw IBinder into a
 * MediaListener, returning the in-process object directly and otherwise wrapping the binder in
 * Proxy2, which only keeps the binder and hands it back from asBinder.
 */
package app.ipc.media;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface MediaListener extends IInterface {

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements MediaListener {

        private static class Proxy2 implements MediaListener {
            private IBinder remote;

            Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }

        public static MediaListener asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Non-null only when the binder lives in this process and was attached under this
            // descriptor.
            IInterface iin = obj.queryLocalInterface("com.xinjing.player.IMediaListener");
            if (iin != null && iin instanceof MediaListener) {
                return (MediaListener) iin;
            }
            return new MediaListener.Stub.Proxy2(obj);
        }
    }
}
