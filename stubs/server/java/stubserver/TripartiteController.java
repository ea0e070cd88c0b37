package stubserver;

/** tripartite: the liveness, contacts and location states; the credit rating page. */
final class TripartiteController extends Controller {

    TripartiteController() {
        super("tripartite");
        session("queryAuthStatus", call -> ok("liveIdenStatus", flag(call, "10"), "addStatus", flag(call, "6"),
                "posStatus", flag(call, "9")));
        page("creditRating", TripartiteController::creditRating);
    }

    /** TripartiteAuthStatusModel: "1" done, "0" not. */
    private static String flag(Call call, String item) {
        return Certification.done(call.user, item) ? "1" : "0";
    }

    static Controller.Page creditRating(Call call) {
        if (call.user == null) {
            return Pages.loggedOut();
        }
        if (call.user.credit == null) {
            return Pages.text("信用评估", "尚未评估额度。完善认证信息后即可评估。");
        }
        return Pages.text("信用评估", "现金借款额度：" + Loans.cashTotal(call.user) + "元",
                "可用额度：" + Loans.cashAvailable(call, call.user) + "元",
                "分期消费额度：" + Loans.sceneTotal(call.user) + "元",
                "评估时间：" + Loans.time(call.user.credit.grantedAt));
    }
}
