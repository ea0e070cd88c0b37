package stubserver;

/** ruleController: the help texts (data/app.json "help"). */
final class RuleController extends Controller {

    RuleController() {
        super("ruleController");
        open("helpInfo", call -> ok("helpList", call.catalog.get("app").get("help")));
    }
}
