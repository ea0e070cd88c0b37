package stubserver;

/** jiufu: the operator data page (a third party's, not offered here; data/app.json "pages"). */
final class JiufuController extends Controller {

    JiufuController() {
        super("jiufu");
        page("rong360/goRong360Page", call -> Pages.fromData(call, "jiufu/rong360/goRong360Page"));
    }
}
