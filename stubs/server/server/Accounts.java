// Stand-in for the app's server: users, SMS codes and sessions.
package server;

import java.security.SecureRandom;
import java.util.UUID;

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
            if (!call.param("code").equals(server.smsCode(call.param("phone"), call.param("type")))) {
                throw new ReplacementServer.Fail("1404", "短信验证码错误");
            }
            return null;
        });
        server.route("api/user/info", call -> call.user());
    }

    /** Back office: an account with a session, as after registering and logging in. */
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
