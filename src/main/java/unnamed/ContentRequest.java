package unnamed;

public class ContentRequest extends HttpMessage {
    public e9 body;
    public String reason;
    public int statusCode;

    @Override
    public void clear() {
        super.clear();
        // -1 marks that no status code has been set.
        statusCode = -1;
        reason = null;
        body = null;
    }

    public void addBodyHeaders() {
        // Without a body, no Content-Type or Content-Length header is added.
        if (body != null) {
            addHeader("Content-Type", body.getContentType());
            addHeader("Content-Length", String.valueOf(body.getContentLength()));
        }
    }
}
