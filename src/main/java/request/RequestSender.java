package request;

import androidx.fragment.app.Fragment;

import com.quasarix.otoreport.network.Api;
import com.quasarix.otoreport.network.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the server for the member's banners of one type ("1" pager, "5" list).
 */
public class RequestSender {
    public static void send(Fragment fragment, String memberId, String bannerType, ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("id", memberId);
        params.put("tipe", bannerType);
        Api.request(fragment.requireContext(), "banner", params, false, callback);
    }
}
