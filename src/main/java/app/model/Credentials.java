/*
 * Holds a region, server, account and password as public strings with plain getters and setters.
 * All four start as null and are stored exactly as given, the password included, with no check or
 * transformation.
 */
package app.model;

public class Credentials
{
    public String region;
    public String server;
    public String account;
    public String password;
    
    public String getRegion()
    {
        return this.region;
    }

    public String getServer()
    {
        return this.server;
    }
    
    public String getAccount()
    {
        return this.account;
    }

    public String getPassword()
    {
        return this.password;
    }

    public void setRegion(String region)
    {
        this.region = region;
    }

    public void setServer(String server)
    {
        this.server = server;
    }

    public void setAccount(String account)
    {
        this.account = account;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }
 
}
