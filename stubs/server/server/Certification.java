// Stand-in for the app's server: identity and company certification, regions and signature images.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Identity submission requires an 18-character cardNum, stores the details on the caller's account
 * and sets identityStatus to "1". Company submission copies whichever COMPANY_FIELDS were sent and
 * sets companyStatus to "1"; approveCompany marks it "2" with a red ring stored as the seal.
 * Regions are reread from regions.json per request and looked up by parentId, empty when absent.
 */
final class Certification {
    private static final List<String> COMPANY_FIELDS = Arrays.asList("account", "identity", "identityBack", "identityFront",
            "licenseSrc", "name", "typeName", "accountBank", "identityName", "branch", "bankAddress");

    static void install(ReplacementServer server) {
        server.route("api/auth/identity", call -> {
            Account account = call.user();
            String cardNum = call.param("cardNum");
            if (cardNum == null || cardNum.length() != 18) throw new ReplacementServer.Fail("1400", "身份证号码应为18位");
            Map<String, Object> auth = new LinkedHashMap<>();
            auth.put("realName", call.param("name"));
            auth.put("identity", cardNum);
            auth.put("frontalPhoto", call.param("frontImg"));
            auth.put("backPhoto", call.param("backImg"));
            auth.put("dataStatus", 1);
            account.realAuth = auth;
            account.identityStatus = "1";
            return null;
        });
        server.route("api/auth/company", call -> {
            Account account = call.user();
            Map<String, Object> company = new LinkedHashMap<>();
            for (String field : COMPANY_FIELDS) {
                if (call.param(field) != null) company.put(field, call.param(field));
            }
            company.put("id", server.newId());
            company.put("memberId", String.valueOf(account.id));
            company.put("dataStatus", 0);
            account.company = company;
            account.companyStatus = "1";
            return null;
        });
        server.route("api/region/list", call -> {
            JsonElement regions = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/regions.json")), StandardCharsets.UTF_8));
            JsonElement children = regions.getAsJsonObject().get(call.param("parentId"));
            return children != null ? children : new JsonArray();
        });
        server.route("api/sign/save", call -> {
            Account account = call.user();
            Map<String, Object> signature = new LinkedHashMap<>();
            signature.put("id", Long.parseLong(server.newId()));
            signature.put("memberId", account.id);
            signature.put("url", call.param("url"));
            signature.put("isDefault", "1");
            account.signature = signature;
            return null;
        });
        server.route("api/sign/image", call -> call.user().signature);
    }

    /** Back office: approves the company, with a plain generated seal image. */
    static void approveCompany(ReplacementServer server, String phone) throws IOException {
        BufferedImage seal = new BufferedImage(240, 240, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = seal.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.RED);
        g.setStroke(new BasicStroke(10));
        g.drawOval(10, 10, 220, 220);
        g.dispose();
        Account account = server.accounts.get(phone);
        account.company.put("dataStatus", 1);
        account.company.put("commonSealUrl", server.store("seal.png", ReplacementServer.png(seal)));
        account.companyStatus = "2";
    }
}
