// Stand-in for the app's server: users, SMS codes, sessions, profile, passwords and suggestions.
package server;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Registers route handlers on the server that share its maps: sms/send stores a random six-digit
 * code under phone/type, which checkCode later compares for register, login and resetPassword.
 * Accounts are keyed by phone, and login puts a fresh UUID token in tokens, which call.user()
 * resolves for info and update. Login takes either a password or, when the password is empty, an
 * SMS code; failures throw Fail with a code.
 */
final class Accounts {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void install(ReplacementServer server) {
        server.route("api/sms/send", call -> {
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            server.smsCodes.put(call.param("phone") + "/" + call.param("type"), code);
            System.out.println("[server] SMS code for " + call.param("phone") + " (" + call.param("type") + "): " + code);
            return null;
        });
        server.route("api/sms/check", call -> {
            checkCode(server, call.param("phone"), call.param("code"), call.param("type"));
            return null;
        });
        server.route("api/user/register", call -> {
            Map<?, ?> p = call.json(Map.class);
            String phone = (String) p.get("phone");
            checkCode(server, phone, (String) p.get("smsCode"), "register");
            if (server.accounts.containsKey(phone)) throw new ReplacementServer.Fail("1400", "该手机号已注册");
            Account account = create(server, phone, (String) p.get("name"), (String) p.get("password"));
            account.email = (String) p.get("email");
            account.job = (String) p.get("job");
            return null;
        });
        server.route("api/user/login", call -> {
            String phone = call.param("phone"), password = call.param("password");
            if (password == null || password.isEmpty()) checkCode(server, phone, call.param("smsCode"), "login");
            Account account = find(server, phone);
            if (password != null && !password.isEmpty() && !password.equals(account.passwordHash)) {
                throw new ReplacementServer.Fail("1403", "账号密码错误");
            }
            login(server, account);
            return account;
        });
        server.route("api/user/resetPassword", call -> {
            checkCode(server, call.param("phone"), call.param("smsCode"), "forgetPwd");
            find(server, call.param("phone")).passwordHash = call.param("password");
            return null;
        });
        server.route("api/user/info", call -> call.user());
        server.route("api/user/update", call -> {
            Account account = call.user();
            if (call.param("username") != null) account.name = call.param("username");
            if (call.param("email") != null) account.email = call.param("email");
            if (call.param("photoUrl") != null) account.heardImg = call.param("photoUrl");
            return null;
        });
        server.route("api/user/modifyPwd", call -> {
            String name = call.param("name");
            Account account = server.accounts.values().stream()
                    .filter(a -> name != null && (name.equals(a.phone) || name.equals(a.name))).findFirst()
                    .orElseThrow(() -> new ReplacementServer.Fail("1402", "用户不存在"));
            if (!call.param("oldPwd").equals(account.passwordHash)) throw new ReplacementServer.Fail("1403", "账号密码错误");
            account.passwordHash = call.param("newPwd");
            return null;
        });
        server.route("api/suggestion", call -> {
            Map<String, String> suggestion = new LinkedHashMap<>();
            call.form.forEach((k, v) -> {
                if (!k.equals("sign")) suggestion.put(k, v.get(0));
            });
            server.suggestions.add(suggestion);
            return null;
        });
    }

    private static void checkCode(ReplacementServer server, String phone, String code, String purpose) {
        if (code == null || !code.equals(server.smsCode(phone, purpose))) {
            throw new ReplacementServer.Fail("1404", "短信验证码错误");
        }
    }

    private static Account find(ReplacementServer server, String phone) {
        Account account = phone == null ? null : server.accounts.get(phone);
        if (account == null) throw new ReplacementServer.Fail("1402", "用户不存在");
        return account;
    }

    /** A registered account, as after registering; it has no session until login. */
    static Account create(ReplacementServer server, String phone, String name, String passwordHash) {
        Account account = new Account();
        account.id = Long.parseLong(server.newId());
        account.phone = phone;
        account.name = name;
        account.passwordHash = passwordHash;
        server.accounts.put(phone, account);
        return account;
    }

    static String login(ReplacementServer server, Account account) {
        account.token = UUID.randomUUID().toString();
        server.tokens.put(account.token, account);
        return account.token;
    }
}
