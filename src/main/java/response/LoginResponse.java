/*
 * Mirrors the login answer as Gson reads it: user_info holds the account state and credentials,
 * and server_info holds the panel host and port; each nested block is null when its key is
 * missing.
 */
package response;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the activation API's login: the account and the panel server it belongs to.
 */
public class LoginResponse {

    @SerializedName("user_info")
    private UserInfo userInfo;

    @SerializedName("server_info")
    private ServerInfo serverInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public ServerInfo getServerInfo() {
        return serverInfo;
    }

    public static class UserInfo {
        private String status;
        private String username;
        private String password;
        /**
         * Kept as the raw JSON string, like every other value that ConfigSource.saveLoginInfo
         * takes.
         */
        @SerializedName("exp_date")
        private String expDate;
        private String message;

        public String getStatus() {
            return status;
        }

        public String getUsername() {
            return username;
        }

        public String getPassword() {
            return password;
        }

        public String getExpDate() {
            return expDate;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class ServerInfo {
        private String url;
        private String port;

        public String getUrl() {
            return url;
        }

        public String getPort() {
            return port;
        }
    }
}
