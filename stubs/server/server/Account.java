// Stand-in for the app's server: one user, answered with the field names of the app's User.
package server;

import java.util.Map;

public class Account {
    public long id;
    public String phone;
    public String name;
    public String email;
    public String job;
    public String token;
    public String heardImg;
    public String identityStatus = "0";
    public String companyStatus = "0";
    public Map<String, Object> company;
    public Map<String, Object> realAuth;
    transient Map<String, Object> signature;
    transient String passwordHash;
}
