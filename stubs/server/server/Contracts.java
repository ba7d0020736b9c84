// Stand-in for the app's server: contract documents (drafts) and contracts between two users.
package server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Documents are drafts whose pages are the posted pageUrls or one generated blank page; send
 * copies those pages into a new Contract between the caller and a registered recipient, in state
 * "1". Signing moves "1" to "2" when the recipient signs and "2" to "3" when the sender signs,
 * saving the signer's signature URL. On each read, fresh() turns an unfinished contract past
 * endTime into "4" by string comparison, so endTime needs now()'s yyyy-MM-dd HH:mm:ss form. Lists
 * run newest id first, and page() slices them: page 2 of size 10 gives indices 10 to 19 with the
 * full count.
 */
final class Contracts {
    static class Document {
        Long id;
        String createDate;
        Long memberId;
        String modelName;
        String modelSrc;
        transient List<Image> pages = new ArrayList<>();
    }

    static class Image {
        String id;
        Long contractModelId;
        Long contractId;
        String filePath;
        int page;
    }

    static class Contract {
        Long id, memberId, recipientId, contractModelId;
        String name, memberName, recipientName, companyName, typeName, contractUrl, signPosition, endTime, overdueTime,
                createDate, signTime, state, stateName, jiaSignUrl, yiSignUrl;
        List<Image> contractFiles = new ArrayList<>();

        void state(String state) {
            this.state = state;
            stateName = state.equals("1") ? "待乙方签署" : state.equals("2") ? "待甲方签署" : state.equals("3") ? "签约完成" : "已过期";
        }
    }

    static class Send {
        String recipientName, recipientPhone, typeName, name, contractUrl, endTime, signPosition, sendType;
        Long contractModelId;
    }

    static void install(ReplacementServer server) {
        server.route("api/contract/submit", call -> {
            Document doc = new Document();
            doc.id = Long.parseLong(server.newId());
            doc.createDate = now();
            doc.memberId = call.user().id;
            doc.modelName = call.param("name");
            doc.modelSrc = call.param("url");
            List<String> urls = call.form.get("pageUrls");
            if (urls == null) urls = Collections.singletonList(blankPage(server));
            for (String url : urls) doc.pages.add(image(server, doc.id, null, url, doc.pages.size() + 1));
            server.documents.put(doc.id, doc);
            return null;
        });
        server.route("api/contract/drafts", call -> {
            long me = call.user().id;
            List<Document> mine = new ArrayList<>();
            for (Document doc : server.documents.descendingMap().values()) if (doc.memberId == me) mine.add(doc);
            return page(mine, call.intParam("page", 1), call.intParam("pageSize", 10));
        });
        server.route("api/contract/pages", call -> document(server, call.param("modelId")).pages);
        server.route("api/contract/checkRecipient", call -> {
            call.user();
            recipient(server, call.param("phone"));
            return null;
        });
        server.route("api/contract/send", call -> {
            Account sender = call.user();
            Send send = call.json(Send.class);
            Document doc = document(server, String.valueOf(send.contractModelId));
            Contract c = create(server, sender, recipient(server, send.recipientPhone), send.recipientName, send.name, send.endTime);
            if (("3".equals(send.sendType) || "4".equals(send.sendType)) && sender.company != null) {
                c.companyName = (String) sender.company.get("name");
            }
            c.typeName = send.typeName;
            c.contractModelId = doc.id;
            c.contractUrl = send.contractUrl;
            c.signPosition = send.signPosition;
            for (Image page : doc.pages) c.contractFiles.add(image(server, doc.id, c.id, page.filePath, page.page));
            return null;
        });
        server.route("api/contract/list", call -> {
            long me = call.user().id;
            String type = call.param("type"), keyword = call.param("keyword");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Contract c : server.contracts.descendingMap().values()) {
                boolean sender = c.memberId == me, recipient = c.recipientId == me;
                String state = fresh(c).state;
                boolean match = "mine".equals(type) ? recipient && state.equals("1") || sender && state.equals("2")
                        : "others".equals(type) ? sender && state.equals("1") || recipient && state.equals("2")
                        : type == null ? sender || recipient : "finished".equals(type) && (sender || recipient) && state.equals("3");
                if (match && (keyword == null || c.name.contains(keyword))) found.add(item(c));
            }
            return page(found, call.intParam("page", 1), call.intParam("limit", 10));
        });
        server.route("api/contract/detail", call -> fresh(contract(server, call.param("id"))));
        server.route("api/contract/signed", call -> {
            Account me = call.user();
            Contract c = fresh(contract(server, call.param("id")));
            String sign = me.signature == null ? null : (String) me.signature.get("url");
            if (c.recipientId == me.id && c.state.equals("1")) {
                c.yiSignUrl = sign;
                c.state("2");
            } else if (c.memberId == me.id && c.state.equals("2")) {
                c.jiaSignUrl = sign;
                c.state("3");
            } else {
                throw new ReplacementServer.Fail("1400", "当前合同不可签署");
            }
            c.contractUrl = call.param("url");
            c.signTime = now();
            return null;
        });
    }

    /** Back office: a contract in state "1" from sender to recipient, with one generated page. */
    static long addContract(ReplacementServer server, String senderPhone, String recipientPhone, String name, String endTime) throws IOException {
        Account recipient = server.accounts.get(recipientPhone);
        Contract c = create(server, server.accounts.get(senderPhone), recipient, recipient.name, name, endTime);
        c.signPosition = "0.6&0.8&0&0.1&0.8&0";
        c.contractFiles.add(image(server, null, c.id, blankPage(server), 1));
        return c.id;
    }

    private static Contract create(ReplacementServer server, Account sender, Account recipient, String recipientName, String name, String endTime) {
        Contract c = new Contract();
        c.id = Long.parseLong(server.newId());
        c.memberId = sender.id;
        c.memberName = sender.name;
        c.recipientId = recipient.id;
        c.recipientName = recipientName;
        c.name = name;
        c.endTime = endTime;
        c.overdueTime = endTime;
        c.createDate = now();
        c.state("1");
        server.contracts.put(c.id, c);
        return c;
    }

    static Contract fresh(Contract c) {
        if (!c.state.equals("3") && c.endTime != null && c.endTime.compareTo(now()) < 0) c.state("4");
        return c;
    }

    private static Map<String, Object> item(Contract c) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", c.id);
        item.put("name", c.name);
        item.put("memberName", c.memberName);
        item.put("recipientName", c.recipientName);
        item.put("overdueTime", c.overdueTime);
        item.put("endTime", c.endTime);
        return item;
    }

    private static Account recipient(ReplacementServer server, String phone) {
        Account account = phone == null ? null : server.accounts.get(phone);
        if (account == null) throw new ReplacementServer.Fail("1402", "接收方未注册");
        return account;
    }

    private static Document document(ReplacementServer server, String id) {
        Document doc = id == null || id.equals("null") ? null : server.documents.get(Long.valueOf(id));
        if (doc == null) throw new ReplacementServer.Fail("1400", "合同文档不存在");
        return doc;
    }

    private static Contract contract(ReplacementServer server, String id) {
        Contract c = id == null ? null : server.contracts.get(Long.valueOf(id));
        if (c == null) throw new ReplacementServer.Fail("1400", "合同不存在");
        return c;
    }

    private static Image image(ReplacementServer server, Long modelId, Long contractId, String url, int page) {
        Image image = new Image();
        image.id = server.newId();
        image.contractModelId = modelId;
        image.contractId = contractId;
        image.filePath = url;
        image.page = page;
        return image;
    }

    private static ReplacementServer.Page page(List<?> all, int page, int size) {
        int from = Math.min(all.size(), Math.max(0, (page - 1) * size));
        return new ReplacementServer.Page(new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))), all.size());
    }

    private static String blankPage(ReplacementServer server) throws IOException {
        BufferedImage page = new BufferedImage(595, 842, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = page.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 595, 842);
        g.setColor(Color.LIGHT_GRAY);
        g.drawRect(0, 0, 594, 841);
        g.dispose();
        return server.store("page.png", ReplacementServer.png(page));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
