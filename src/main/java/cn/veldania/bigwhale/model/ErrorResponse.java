package cn.veldania.bigwhale.model;

/**
 * Error body of a failed API call; error "2005" means the login token is missing or unknown.
 */
public class ErrorResponse {

    /**
     * Both fields are null when a body has another shape.
     */
    private String error;
    private String error_description;

    public String getError() {
        return error;
    }

    public String getError_description() {
        return error_description;
    }
}
