package stubserver;

import com.google.gson.JsonArray;

/** vivoController: the limit screen's one liveness photo (livingPhoto, Base64), kept as settleController's frames. */
final class VivoController extends Controller {

    VivoController() {
        super("vivoController");
        session("uploadFaceRecognition", call -> {
            JsonArray photos = new JsonArray();
            if (call.str("livingPhoto") != null) {
                photos.add(call.str("livingPhoto"));
            }
            return SettleController.keepLiving(call, photos);
        });
    }
}
