package response;

/**
 * Answer of the activation API's code request.
 */
public class CodeResponse {

    private String code;

    public String getCode() {
        return code;
    }
}
