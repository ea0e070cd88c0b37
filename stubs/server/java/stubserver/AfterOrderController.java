package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** afterOrderController: the user's loans. */
final class AfterOrderController extends Controller {

    AfterOrderController() {
        super("afterOrderController");
        session("queryLoanInfoListNew", AfterOrderController::queryLoanInfoListNew);
    }

    /** The user's loan list; loans are made by the loan jobs, so until then it is empty. */
    static JsonObject queryLoanInfoListNew(Call call) {
        JsonObject answer = reply(Codes.SUCCESS, "成功");
        answer.add("loanInfoList", new JsonArray());
        return answer;
    }
}
