/*
 * Stand-in for the shop's servers, which can't be had here: the JSON API at
 * http://cn-api.shop.example:7000/, the review screens' API at http://api.shop.example:7000/, the event and editorial HTML at http://mall.example/, the web
 * pages of www.shop.example, shop.example and store.example (with plain stand-ins for the Alipay
 * sign-in and the Epass / cross-border payment pages) and the images. It is plain Java
 * (com.sun.net.httpserver) on 127.0.0.1 and is reached as the JVM's HTTP proxy, so the app's URLs
 * stay as written. It serves a seed catalogue (stubs/standin/catalogue.json) and keeps customers,
 * carts, quotes, coupons, orders and reviews in memory; every answer is computed from the request and that
 * state. The payment pages answer unpaid unless a test sets paid.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public final class ShopServer {

    public static final String API_HOST = "cn-api.shop.example";

    /** 810 (forced update), 900 (maintenance) or 800 (unsupported device): every API call answers it; 0 = normal. */
    public volatile int forcedStatus = 0;
    /** When set, the categories and login answers carry this as recentAppVersion.version if it is newer than the app's. */
    public volatile String recentAppVersion = null;
    /** The HTML of http://mall.example/app-main-event ("" = no event). */
    public volatile String eventHtml = "";
    /** The payment pages answer unpaid; only a test sets this. */
    public volatile boolean paid = false;
    /** The sign-in page lands on a failed callback when false. */
    public volatile boolean signInAccepts = true;

    private final JsonObject catalogue;
    private final Map<String, JsonObject> products = new LinkedHashMap<>();
    private final Map<String, Customer> customers = new LinkedHashMap<>();
    private final Map<String, Quote> quotes = new LinkedHashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final BigDecimal rate;
    private HttpServer server;
    private int nextId = 1000;

    /** The global API host the review screens call (its base URL as the app writes it: http://api.shop.example:7000). */
    public static final String GLOBAL_HOST = "api.shop.example";
    /** Rows per page of the review lists (pages are numbered from 0). */
    public volatile int reviewPageSize = 10;
    private List<Review> reviews; // seeded on the first call to the global host
    private final Map<String, byte[]> reviewImages = new LinkedHashMap<>(); // uploaded photos by "<review id>/<n>"
    private int nextReviewId = 1;
    private final Map<String, Integer> reviewers = new LinkedHashMap<>(); // customer ids of the review authors by user
    private final Map<String, String> customerNames = new LinkedHashMap<>(); // by user: the catalogue's review authors and the names the sign-in gave

    static final class Line {
        String itemId, productId, optionId = "", optionTypeId = "";
        int qty;
    }

    static final class Customer {
        String email = "", telephone = "";
        final List<Line> cart = new ArrayList<>();
        final List<String> usedCoupons = new ArrayList<>();
    }

    static final class Quote {
        String id, customer, coupon = "";
        final List<Line> lines = new ArrayList<>();
    }

    static final class Order {
        String orderId, orderNum, customer, status, paymentMethod, name = "", address = "", postcode = "";
        long date; // in seconds, the unit the app reads
        BigDecimal subTotal, discount, grandTotal;
        final List<Line> lines = new ArrayList<>();
    }

    public ShopServer(Path cataloguePath) throws IOException {
        catalogue = new JsonParser().parse(Files.readString(cataloguePath)).getAsJsonObject();
        for (JsonElement p : catalogue.getAsJsonArray("products")) {
            products.put(p.getAsJsonObject().get("id").getAsString(), p.getAsJsonObject());
        }
        rate = new BigDecimal(catalogue.get("exchangeRate").getAsString());
    }

    /** Starts a server with the shipped catalogue and points the JVM's HTTP proxy at it. */
    public static ShopServer start() throws IOException {
        ShopServer shop = new ShopServer(Paths.get(System.getProperty("standin.catalogue", "stubs/standin/catalogue.json")));
        shop.listen();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(shop.port()));
        System.setProperty("http.nonProxyHosts", "");
        return shop;
    }

    public void listen() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    // ---------------------------------------------------------------- routing

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host").replaceAll(":.*", "");
            String path = uri.getPath() == null ? "/" : uri.getPath();
            Map<String, String> query = parseQuery(uri.getRawQuery());
            if (host.equals(API_HOST)) {
                api(ex, ex.getRequestMethod(), path.substring(1), query);
            } else if (host.equals(GLOBAL_HOST)) {
                global(ex, ex.getRequestMethod(), path.substring(1), query);
            } else if (path.matches(".*\\.(png|jpg|jpeg|gif)$") || host.startsWith("img") || host.startsWith("images")) {
                image(ex, path);
            } else if (host.equals("mall.example")) {
                mall(ex, path, query);
            } else {
                web(ex, path, query);
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private synchronized void api(HttpExchange ex, String method, String path, Map<String, String> q) throws IOException {
        if (answeredForcedStatus(ex)) return;
        String[] p = path.split("/");
        String user = userId(ex);
        switch (method + " " + p[0]) {
            case "GET categories": categories(ex); return;
            case "GET category": products(ex, p[1], intOf(q.get("page"))); return;
            case "GET search": search(ex, q); return;
            case "GET queries": queries(ex); return;
            case "GET product":
                // a product linked from an editorial page is named by its page path (<id>.html)
                product(ex, q.containsKey("requestPath") ? q.get("requestPath").replaceAll("\\D", "") : p[1]);
                return;
            case "PUT login": login(ex, user); return;
            case "GET quote": getCart(ex, p[1]); return;
            case "PUT quote":
                if (p.length > 2 && p[2].equals("coupon")) coupon(ex, p[1], q);
                else putCart(ex, p[1], q.get("items"));
                return;
            case "POST quote": postQuote(ex, p[1], q.get("items")); return;
            case "POST order": createOrder(ex, p[1], q); return;
            case "GET orders": listOrders(ex, p[1], q); return;
            case "GET order": orderDetail(ex, p[1], q.get("userId")); return;
            case "DELETE order": deleteOrder(ex, p[1], q.get("userId")); return;
            case "GET customer": getCustomer(ex, p[1]); return;
            case "PUT customer": putCustomer(ex, p[1], q); return;
            default: json(ex, 404, new JsonObject());
        }
    }

    /** Answers the forced status (810 with the offered version) when one is set; true when it did. */
    private boolean answeredForcedStatus(HttpExchange ex) throws IOException {
        if (forcedStatus == 0) return false;
        JsonObject body = new JsonObject();
        if (forcedStatus == 810) {
            body.add("recentAppVersion", version(recentAppVersion == null ? "9.9.9" : recentAppVersion));
        }
        json(ex, forcedStatus, body);
        return true;
    }

    // ---------------------------------------------------------------- catalogue

    private void categories(HttpExchange ex) throws IOException {
        JsonArray data = new JsonArray();
        for (JsonElement c : catalogue.getAsJsonArray("categories")) {
            JsonObject row = new JsonObject();
            row.addProperty("dataType", c.getAsJsonObject().get("id").getAsString());
            row.addProperty("title", c.getAsJsonObject().get("title").getAsString());
            data.add(row);
        }
        JsonObject body = data(data);
        offerVersion(ex, body);
        json(ex, 200, body);
    }

    private static final int PAGE_SIZE = 6;
    /**
     * Rows per page of the product lists and search results (pages are numbered from 0). The app
     * asks for the next page when the list's end comes within 7 rows, so a page holds more.
     */
    public volatile int pageSize = 20;

    private void products(HttpExchange ex, String categoryId, int page) throws IOException {
        String title = null;
        for (JsonElement c : catalogue.getAsJsonArray("categories")) {
            if (c.getAsJsonObject().get("id").getAsString().equals(categoryId)) {
                title = c.getAsJsonObject().get("title").getAsString();
            }
        }
        if (title == null) {
            json(ex, 610, new JsonObject());
            return;
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : products.values()) {
            if (p.get("category").getAsString().equals(categoryId)) list.add(p);
        }
        JsonObject data = page(list, page);
        data.addProperty("title", title);
        if (page == 0) {
            for (String key : new String[] {"rolling", "banners", "promotion"}) {
                JsonObject byCategory = catalogue.getAsJsonObject(key);
                if (byCategory.has(categoryId)) {
                    JsonArray rows = new JsonArray();
                    for (JsonElement e : byCategory.getAsJsonArray(categoryId)) {
                        JsonObject row = new JsonObject();
                        row.add("type", e.getAsJsonObject().get("type"));
                        row.add("id", e.getAsJsonObject().get("id"));
                        row.addProperty("image", imageUrl(key + "/" + row.get("type").getAsString() + row.get("id").getAsString()));
                        rows.add(row);
                    }
                    data.add(key, rows);
                }
            }
        }
        json(ex, 200, data(data));
    }

    private void search(HttpExchange ex, Map<String, String> q) throws IOException {
        String word = q.getOrDefault("query", "").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : products.values()) {
            if (!word.isEmpty() && p.get("name").getAsString().toLowerCase().contains(word.toLowerCase())) found.add(p);
        }
        String dir = q.getOrDefault("dir", "qty");
        boolean ascending = "asc".equals(q.get("order"));
        found.sort((a, b) -> {
            int c;
            if (dir.equals("price")) c = price(a, "Usd").compareTo(price(b, "Usd"));
            else if (dir.equals("date")) c = a.get("date").getAsString().compareTo(b.get("date").getAsString());
            else c = Integer.compare(a.get("sales").getAsInt(), b.get("sales").getAsInt());
            return ascending ? c : -c;
        });
        JsonObject data;
        if (found.isEmpty()) {
            // no match: the best sellers are shown as suggestions
            List<JsonObject> best = new ArrayList<>(products.values());
            best.sort((a, b) -> Integer.compare(b.get("sales").getAsInt(), a.get("sales").getAsInt()));
            data = page(best.subList(0, Math.min(PAGE_SIZE, best.size())), 0);
            data.addProperty("type", "category");
        } else {
            data = page(found, intOf(q.get("page")));
            data.addProperty("type", "search");
        }
        json(ex, 200, data(data));
    }

    private JsonObject page(List<JsonObject> list, int page) {
        int size = pageSize;
        JsonArray rows = new JsonArray();
        for (int i = page * size; i < Math.min(list.size(), (page + 1) * size); i++) {
            JsonObject p = list.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("id", p.get("id").getAsString());
            row.addProperty("name", p.get("name").getAsString());
            row.addProperty("isNew", p.get("isNew").getAsBoolean());
            row.addProperty("thumbnail", imageUrl("product/" + p.get("id").getAsString() + "/0"));
            for (String key : new String[] {"priceUsd", "specialPriceUsd", "priceCny", "specialPriceCny"}) {
                row.addProperty(key, p.get(key).getAsString());
            }
            row.addProperty("isInStock", p.get("stock").getAsInt() > 0);
            row.addProperty("hasMovie", p.has("movie"));
            row.addProperty("sticker", "");
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("pageCnt", Math.max(1, (list.size() + size - 1) / size));
        data.add("list", rows);
        return data;
    }

    private void queries(HttpExchange ex) throws IOException {
        json(ex, 200, data(catalogue.getAsJsonArray("queries")));
    }

    private void product(HttpExchange ex, String id) throws IOException {
        JsonObject p = products.get(id);
        if (p == null) {
            json(ex, 610, new JsonObject());
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.addProperty("dealId", id);
        for (String key : new String[] {"name", "priceCny", "specialPriceCny", "priceUsd", "specialPriceUsd"}) {
            data.addProperty(key, p.get(key).getAsString());
        }
        data.addProperty("orderedQty", String.valueOf(p.get("sales").getAsInt()));
        data.addProperty("sticker", "");
        JsonArray thumbnails = new JsonArray();
        JsonArray details = new JsonArray();
        for (int i = 0; i < p.get("images").getAsInt(); i++) {
            thumbnails.add(imageUrl("product/" + id + "/" + i));
            details.add(imageUrl("detail/" + id + "/" + i));
        }
        data.add("detailThumbnails", thumbnails);
        data.add("detailResources", details);
        if (p.has("movie")) {
            JsonArray movies = new JsonArray();
            movies.add("http://mall.example/movie/" + id);
            data.add("detailMovieResources", movies);
        }
        data.addProperty("detailInfo", p.get("detailInfo").getAsString());
        boolean hasOption = p.has("options");
        data.addProperty("hasOption", hasOption);
        data.addProperty("isNew", p.get("isNew").getAsBoolean());
        data.addProperty("isInStock", p.get("stock").getAsInt() > 0);
        data.addProperty("maxSaleQty", p.get("maxSaleQty").getAsInt());
        data.addProperty("stockQty", p.get("stock").getAsInt());
        if (hasOption) {
            data.addProperty("optionId", optionId(id));
            data.add("optionTypeTitles", p.getAsJsonArray("optionTypeTitles"));
            data.add("options", p.getAsJsonArray("options"));
        }
        json(ex, 200, data(data));
    }

    private static String optionId(String productId) {
        return "9" + productId;
    }

    /** The option leaf with this type id, or null. */
    private static JsonObject leaf(JsonArray options, String typeId) {
        for (JsonElement e : options) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("options")) {
                JsonObject found = leaf(o.getAsJsonArray("options"), typeId);
                if (found != null) return found;
            } else if (o.get("typeId").getAsString().equals(typeId)) {
                return o;
            }
        }
        return null;
    }

    private static String leafTitle(JsonArray options, String typeId, String prefix) {
        for (JsonElement e : options) {
            JsonObject o = e.getAsJsonObject();
            String title = prefix.isEmpty() ? o.get("title").getAsString() : prefix + " / " + o.get("title").getAsString();
            if (o.has("options")) {
                String found = leafTitle(o.getAsJsonArray("options"), typeId, title);
                if (found != null) return found;
            } else if (o.get("typeId").getAsString().equals(typeId)) {
                return title;
            }
        }
        return null;
    }

    /** The unit price of a cart line in "Usd" or "Cny": the option's price, else the special price when set. */
    private BigDecimal linePrice(Line line, String currency) {
        JsonObject p = products.get(line.productId);
        if (!line.optionTypeId.isEmpty() && p.has("options")) {
            return new BigDecimal(leaf(p.getAsJsonArray("options"), line.optionTypeId).get("price" + currency).getAsString());
        }
        return price(p, currency);
    }

    private static BigDecimal price(JsonObject p, String currency) {
        BigDecimal special = new BigDecimal(p.get("specialPrice" + currency).getAsString());
        return special.signum() >= 0 ? special : new BigDecimal(p.get("price" + currency).getAsString());
    }

    /** How many of this line's product (or option) may be bought at once. */
    private int limit(Line line) {
        JsonObject p = products.get(line.productId);
        int stock = p.get("stock").getAsInt();
        if (!line.optionTypeId.isEmpty() && p.has("options")) {
            stock = leaf(p.getAsJsonArray("options"), line.optionTypeId).get("qty").getAsInt();
        }
        return Math.min(stock, p.get("maxSaleQty").getAsInt());
    }

    // ---------------------------------------------------------------- customers and carts

    private void login(HttpExchange ex, String user) throws IOException {
        JsonObject body = new JsonObject();
        if (user != null) {
            body.addProperty("cartQty", customer(user).cart.size());
        }
        offerVersion(ex, body);
        json(ex, 200, body);
    }

    private Customer customer(String user) {
        return customers.computeIfAbsent(user, u -> new Customer());
    }

    private void getCart(HttpExchange ex, String user) throws IOException {
        JsonArray items = new JsonArray();
        for (Line line : customer(user).cart) {
            items.add(lineJson(line));
        }
        JsonObject data = new JsonObject();
        data.add("items", items);
        json(ex, 200, data(data));
    }

    private JsonObject lineJson(Line line) {
        JsonObject p = products.get(line.productId);
        JsonObject item = new JsonObject();
        item.addProperty("itemId", line.itemId);
        item.addProperty("title", p.get("name").getAsString());
        item.addProperty("maxSaleQty", p.get("maxSaleQty").getAsInt());
        item.addProperty("stockQty", p.get("stock").getAsInt());
        item.addProperty("qty", line.qty);
        item.addProperty("thumbnail", imageUrl("product/" + line.productId + "/0"));
        item.addProperty("priceUsd", money(linePrice(line, "Usd")));
        item.addProperty("priceCny", money(linePrice(line, "Cny")));
        item.addProperty("productId", line.productId);
        if (!line.optionTypeId.isEmpty()) {
            item.addProperty("optionTitle", leafTitle(p.getAsJsonArray("options"), line.optionTypeId, ""));
            item.addProperty("optionQty", leaf(p.getAsJsonArray("options"), line.optionTypeId).get("qty").getAsInt());
            item.addProperty("optionId", Integer.parseInt(line.optionId));
            item.addProperty("optionTypeId", Integer.parseInt(line.optionTypeId));
        }
        return item;
    }

    /** Lines from the app's items JSON; null when an item names no known product or option. */
    private List<Line> parseItems(String itemsJson) {
        List<Line> lines = new ArrayList<>();
        for (JsonElement e : new JsonParser().parse(itemsJson).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            Line line = new Line();
            line.productId = o.get("productId").getAsString();
            line.qty = o.get("qty").getAsInt();
            if (o.has("optionTypeId") && !o.get("optionTypeId").getAsString().isEmpty()
                    && !o.get("optionTypeId").getAsString().equals("0")) {
                line.optionTypeId = o.get("optionTypeId").getAsString();
                line.optionId = o.has("optionId") ? o.get("optionId").getAsString() : optionId(line.productId);
            }
            JsonObject p = products.get(line.productId);
            if (p == null || (!line.optionTypeId.isEmpty() && (!p.has("options") || leaf(p.getAsJsonArray("options"), line.optionTypeId) == null))) {
                return null;
            }
            lines.add(line);
        }
        return lines;
    }

    private void putCart(HttpExchange ex, String user, String itemsJson) throws IOException {
        List<Line> changes = itemsJson == null ? null : parseItems(itemsJson);
        if (changes == null || changes.isEmpty()) {
            json(ex, changes == null ? 610 : 604, new JsonObject());
            return;
        }
        Customer customer = customer(user);
        JsonArray results = new JsonArray();
        for (Line change : changes) {
            int delta = change.qty;
            Line line = null;
            for (Line l : customer.cart) {
                if (l.productId.equals(change.productId) && l.optionTypeId.equals(change.optionTypeId)) line = l;
            }
            if (line == null) {
                if (delta > 0 && products.get(change.productId).get("stock").getAsInt() == 0) {
                    json(ex, 611, new JsonObject());
                    return;
                }
                line = change;
                line.itemId = String.valueOf(nextId++);
                line.qty = 0;
                customer.cart.add(line);
            }
            int wanted = line.qty + delta;
            JsonObject result = new JsonObject();
            if (wanted > limit(line)) {
                // over the limit: the line keeps what it may hold, and that quantity is answered
                line.qty = Math.min(line.qty, limit(line));
                if (line.qty == 0) customer.cart.remove(line);
                result.addProperty("resultCode", 600);
                result.addProperty("qty", line.qty);
            } else {
                line.qty = wanted;
                if (line.qty <= 0) customer.cart.remove(line);
                result.addProperty("resultCode", 200);
                result.addProperty("qty", Math.max(line.qty, 0));
            }
            results.add(result);
        }
        // the cart's rows, as the app counts them
        int count = customer.cart.size();
        JsonObject body = data(results);
        body.addProperty("quoteQty", count);
        body.addProperty("cartQty", count);
        json(ex, 200, body);
    }

    private void postQuote(HttpExchange ex, String user, String itemsJson) throws IOException {
        List<Line> lines = itemsJson == null || itemsJson.isEmpty() ? null : parseItems(itemsJson);
        if (lines == null || lines.isEmpty()) {
            json(ex, 605, new JsonObject());
            return;
        }
        BigDecimal weight = BigDecimal.ZERO;
        for (Line line : lines) {
            weight = weight.add(new BigDecimal(products.get(line.productId).get("weightKg").getAsString()).multiply(BigDecimal.valueOf(line.qty)));
        }
        if (weight.compareTo(new BigDecimal(catalogue.get("maxWeightKg").getAsString())) > 0) {
            JsonObject body = new JsonObject();
            body.addProperty("maxWeight", catalogue.get("maxWeightKg").getAsString());
            json(ex, 607, body);
            return;
        }
        Quote quote = new Quote();
        quote.id = String.valueOf(nextId++);
        quote.customer = user;
        for (Line line : lines) {
            // a line of the cart keeps its item id, so paying for it empties that cart row
            for (Line l : customer(user).cart) {
                if (l.productId.equals(line.productId) && l.optionTypeId.equals(line.optionTypeId)) line.itemId = l.itemId;
            }
            quote.lines.add(line);
        }
        quotes.put(quote.id, quote);
        JsonObject data = totals(quote);
        data.addProperty("id", quote.id);
        boolean crossBorder = false;
        for (Line line : lines) crossBorder |= products.get(line.productId).has("crossBorder");
        data.addProperty("isVisibleEpass", !crossBorder);
        json(ex, 200, data(data));
    }

    private BigDecimal subtotal(Quote quote, String currency) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Line line : quote.lines) sum = sum.add(linePrice(line, currency).multiply(BigDecimal.valueOf(line.qty)));
        return sum;
    }

    private BigDecimal discountUsd(Quote quote) {
        for (JsonElement e : catalogue.getAsJsonArray("coupons")) {
            if (e.getAsJsonObject().get("code").getAsString().equals(quote.coupon)) {
                return new BigDecimal(e.getAsJsonObject().get("discountUsd").getAsString()).min(subtotal(quote, "Usd"));
            }
        }
        return BigDecimal.ZERO;
    }

    private JsonObject totals(Quote quote) {
        BigDecimal subUsd = subtotal(quote, "Usd");
        BigDecimal subCny = subtotal(quote, "Cny");
        BigDecimal discUsd = discountUsd(quote);
        BigDecimal discCny = discUsd.multiply(rate).min(subCny);
        JsonObject data = new JsonObject();
        data.addProperty("subtotalUsd", money(subUsd));
        data.addProperty("discountUsd", discUsd.signum() == 0 ? "0.00" : "-" + money(discUsd));
        data.addProperty("totalUsd", money(subUsd.subtract(discUsd)));
        data.addProperty("subtotalCny", money(subCny));
        data.addProperty("discountCny", discCny.signum() == 0 ? "0.00" : "-" + money(discCny));
        data.addProperty("totalCny", money(subCny.subtract(discCny)));
        return data;
    }

    private void coupon(HttpExchange ex, String user, Map<String, String> q) throws IOException {
        Quote quote = quotes.get(q.get("quoteId"));
        if (quote == null || !quote.customer.equals(user)) {
            json(ex, 605, new JsonObject());
            return;
        }
        String code = q.getOrDefault("couponCode", "");
        JsonObject coupon = null;
        for (JsonElement e : catalogue.getAsJsonArray("coupons")) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code)) coupon = e.getAsJsonObject();
        }
        JsonObject shown = new JsonObject();
        if (code.isEmpty()) {
            quote.coupon = "";
            shown.addProperty("label", "");
            shown.addProperty("toDate", 0);
        } else if (coupon == null) {
            json(ex, 601, new JsonObject());
            return;
        } else if (customer(user).usedCoupons.contains(coupon.get("code").getAsString())) {
            json(ex, 602, new JsonObject());
            return;
        } else if (coupon.get("toDate").getAsLong() != 0 && coupon.get("toDate").getAsLong() * 1000 < System.currentTimeMillis()) {
            json(ex, 606, new JsonObject());
            return;
        } else if (subtotal(quote, "Usd").compareTo(new BigDecimal(coupon.get("minUsd").getAsString())) < 0) {
            json(ex, 603, new JsonObject());
            return;
        } else {
            quote.coupon = coupon.get("code").getAsString();
            shown.addProperty("label", coupon.get("label").getAsString());
            shown.addProperty("toDate", coupon.get("toDate").getAsLong());
        }
        JsonObject data = totals(quote);
        data.add("coupon", shown);
        json(ex, 200, data(data));
    }

    private void getCustomer(HttpExchange ex, String user) throws IOException {
        if (!customers.containsKey(user)) {
            json(ex, 620, new JsonObject());
            return;
        }
        Customer c = customers.get(user);
        JsonObject data = new JsonObject();
        if (!c.email.isEmpty()) data.addProperty("email", c.email);
        if (!c.telephone.isEmpty()) data.addProperty("telephone", c.telephone);
        json(ex, 200, data(data));
    }

    private void putCustomer(HttpExchange ex, String user, Map<String, String> q) throws IOException {
        if (!customers.containsKey(user)) {
            json(ex, 620, new JsonObject());
            return;
        }
        String email = q.get("email");
        if (email != null) {
            for (Map.Entry<String, Customer> other : customers.entrySet()) {
                if (!other.getKey().equals(user) && other.getValue().email.equalsIgnoreCase(email)) {
                    json(ex, 621, new JsonObject());
                    return;
                }
            }
            customers.get(user).email = email;
        }
        if (q.get("telephone") != null) customers.get(user).telephone = q.get("telephone");
        json(ex, 200, new JsonObject());
    }

    // ---------------------------------------------------------------- orders

    private Order newOrder(Quote quote, String paymentMethod, String status) {
        Order order = new Order();
        order.orderId = String.valueOf(nextId++);
        order.orderNum = "1" + String.format("%08d", nextId++);
        order.customer = quote.customer;
        order.status = status;
        order.paymentMethod = paymentMethod;
        order.date = System.currentTimeMillis() / 1000;
        order.subTotal = subtotal(quote, "Usd");
        order.discount = discountUsd(quote);
        order.grandTotal = order.subTotal.subtract(order.discount);
        order.lines.addAll(quote.lines);
        Customer customer = customer(quote.customer);
        customer.cart.removeIf(l -> l.itemId != null && quote.lines.stream().anyMatch(q -> l.itemId.equals(q.itemId)));
        if (!quote.coupon.isEmpty()) customer.usedCoupons.add(quote.coupon);
        orders.add(order);
        // a pending (unpaid) order keeps its quote, so the payment can be retried after the trade is deleted
        if (!status.equals("pending")) quotes.remove(quote.id);
        return order;
    }

    private void createOrder(HttpExchange ex, String user, Map<String, String> q) throws IOException {
        if (!customers.containsKey(user)) {
            json(ex, 620, new JsonObject());
            return;
        }
        Quote quote = quotes.get(q.get("quoteId"));
        if (quote == null || !quote.customer.equals(user)) {
            json(ex, 631, new JsonObject());
            return;
        }
        if (quote.lines.isEmpty()) {
            json(ex, 633, new JsonObject());
            return;
        }
        JsonObject address;
        try {
            address = new JsonParser().parse(q.getOrDefault("address", "")).getAsJsonObject();
        } catch (RuntimeException e) {
            address = new JsonObject();
        }
        for (String key : new String[] {"region", "city", "street", "firstname", "telephone"}) {
            if (!address.has(key) || address.get(key).getAsString().trim().isEmpty()) {
                json(ex, 622, new JsonObject());
                return;
            }
        }
        for (Line line : quote.lines) {
            if (line.qty > limit(line)) {
                json(ex, 632, new JsonObject());
                return;
            }
        }
        if (q.get("email") != null) customers.get(user).email = q.get("email");
        Order order = newOrder(quote, "free", "order_check");
        order.name = address.get("firstname").getAsString();
        order.address = address.get("region").getAsString() + " " + address.get("city").getAsString() + " " + address.get("street").getAsString();
        order.postcode = address.has("postcode") ? address.get("postcode").getAsString() : "";
        JsonObject data = new JsonObject();
        data.addProperty("orderNum", order.orderNum);
        json(ex, 200, data(data));
    }

    private void listOrders(HttpExchange ex, String kind, Map<String, String> q) throws IOException {
        String user = q.get("userId");
        if (user == null || !customers.containsKey(user)) {
            json(ex, 620, new JsonObject());
            return;
        }
        List<Order> mine = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            boolean wanted = kind.equals("all")
                    || (kind.equals("pending") && o.status.equals("pending"))
                    || (kind.equals("cancel") && (o.status.equals("canceled") || o.status.equals("refund")))
                    || (kind.equals("payment") && !o.status.equals("pending") && !o.status.equals("canceled") && !o.status.equals("refund"));
            if (o.customer.equals(user) && wanted) mine.add(o);
        }
        int page = intOf(q.get("page"));
        JsonArray data = new JsonArray();
        for (int i = page * PAGE_SIZE; i < Math.min(mine.size(), (page + 1) * PAGE_SIZE); i++) {
            Order o = mine.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("orderId", o.orderId);
            row.addProperty("orderNum", o.orderNum);
            row.addProperty("status", o.status);
            row.addProperty("orderDate", o.date);
            int count = 0;
            JsonArray items = new JsonArray();
            for (Line line : o.lines) {
                count += line.qty;
                JsonObject item = new JsonObject();
                JsonObject p = products.get(line.productId);
                item.addProperty("productId", line.productId);
                item.addProperty("productName", p.get("name").getAsString());
                item.addProperty("thumbnail", imageUrl("product/" + line.productId + "/0"));
                item.addProperty("itemPrice", money(linePrice(line, "Usd")));
                item.addProperty("orderedQty", line.qty);
                item.addProperty("refundedQty", o.status.equals("refund") ? line.qty : 0);
                item.addProperty("canceledQty", o.status.equals("canceled") ? line.qty : 0);
                item.addProperty("optionId", line.optionId);
                item.addProperty("productOptionName", line.optionTypeId.isEmpty() ? "" : leafTitle(p.getAsJsonArray("options"), line.optionTypeId, ""));
                item.addProperty("optionTypeId", line.optionTypeId);
                items.add(item);
            }
            row.addProperty("totalItemCount", count);
            row.addProperty("grandTotal", money(o.grandTotal));
            row.addProperty("subTotal", money(o.subTotal));
            row.addProperty("shippingAmount", "0.00");
            row.addProperty("discountAmount", money(o.discount));
            row.addProperty("paymentMethod", o.paymentMethod);
            row.add("items", items);
            data.add(row);
        }
        json(ex, 200, data(data));
    }

    private Order findOrder(String idOrNum, String user) {
        for (Order o : orders) {
            if ((o.orderId.equals(idOrNum) || o.orderNum.equals(idOrNum)) && o.customer.equals(user)) return o;
        }
        return null;
    }

    private void orderDetail(HttpExchange ex, String id, String user) throws IOException {
        Order o = findOrder(id, user);
        if (o == null) {
            json(ex, user == null || !customers.containsKey(user) ? 620 : 630, new JsonObject());
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("orderId", o.orderId);
        data.addProperty("address", o.address);
        data.addProperty("postcode", o.postcode);
        data.addProperty("country", o.address.isEmpty() ? "" : "CN");
        data.addProperty("name", o.name);
        data.addProperty("paymentMethod", o.paymentMethod);
        JsonArray shipments = new JsonArray();
        if (o.status.equals("shipping") || o.status.equals("complete")) {
            JsonObject s = new JsonObject();
            s.addProperty("carrier", "EMS");
            s.addProperty("tracknum", "EE" + o.orderNum + "CN");
            shipments.add(s);
        }
        data.add("shipments", shipments);
        JsonArray comments = new JsonArray();
        JsonObject c = new JsonObject();
        c.addProperty("createdAt", o.date);
        c.addProperty("comment", "order " + o.orderNum + ": " + o.status);
        comments.add(c);
        data.add("comments", comments);
        json(ex, 200, data(data));
    }

    /** The shop's back office sets a product's stock, as staff would. */
    public synchronized void setStock(String productId, int stock) {
        products.get(productId).addProperty("stock", stock);
    }

    /** The shop's back office moves an order on (shipping, complete, canceled, refund), as staff would. */
    public synchronized void setOrderStatus(String orderNum, String status) {
        findOrderByNum(orderNum).status = status;
    }

    private void deleteOrder(HttpExchange ex, String orderNum, String user) throws IOException {
        Order o = findOrder(orderNum, user);
        if (o == null || !o.status.equals("pending")) {
            json(ex, 630, new JsonObject());
            return;
        }
        orders.remove(o);
        json(ex, 200, new JsonObject());
    }

    // ---------------------------------------------------------------- the global API host (review screens)

    /** The reviews, newest first: seeded from the catalogue, written through POST review. */
    static final class Review {
        int id, customerId;
        String user, customerName, productId, orderItemId = "", contents;
        long createdAt; // in seconds, the unit the app reads
        final List<String> tags = new ArrayList<>();
        final List<String> images = new ArrayList<>();
    }

    private synchronized void global(HttpExchange ex, String method, String path, Map<String, String> q) throws IOException {
        if (answeredForcedStatus(ex)) return;
        if (reviews == null) seedReviews();
        String[] p = path.split("/");
        String user = userId(ex);
        Review review = p.length > 1 && p[0].equals("review") ? findReview(p[1]) : null;
        switch (method + " " + path.replaceAll("/-?\\d+", "")) {
            case "GET review/image": {
                // a photo a customer uploaded: review/{id}/image/{n}
                byte[] photo = reviewImages.get(p[1] + "/" + p[3]);
                if (photo == null) json(ex, 644, new JsonObject());
                else send(ex, 200, "image/jpeg", photo);
                return;
            }
            case "GET reviews": {
                List<Review> found = new ArrayList<>();
                String word = q.getOrDefault("search", "");
                for (Review r : reviews) {
                    if (r.contents.contains(word) || r.tags.contains(word)) found.add(r);
                }
                reviewPage(ex, found, intOf(q.get("page")), user);
                return;
            }
            case "GET customer/reviews": {
                int id = intOf(p[1]);
                if (id == -1 && user == null) {
                    json(ex, 620, new JsonObject());
                    return;
                }
                List<Review> found = new ArrayList<>();
                for (Review r : reviews) {
                    if (id == -1 ? r.user.equals(user) : r.customerId == id) found.add(r);
                }
                reviewPage(ex, found, intOf(q.get("page")), user);
                return;
            }
            case "GET review":
                if (review == null) json(ex, 644, new JsonObject());
                else json(ex, 200, data(reviewJson(review, user)));
                return;
            case "GET order/items":
                orderItems(ex, user, intOf(q.get("page")));
                return;
            case "POST review":
                postReview(ex, user, multipart(ex));
                return;
            case "POST review/image": {
                // a further photo of a review: its author only
                Map<String, byte[]> parts = multipart(ex);
                if (refusedUnlessAuthor(ex, user, review)) return;
                if (parts.get("file") == null || parts.get("file").length == 0) json(ex, 642, new JsonObject());
                else json(ex, 200, data(uploaded(review, parts.get("file"))));
                return;
            }
            case "DELETE review":
                // only its author deletes a review
                if (refusedUnlessAuthor(ex, user, review)) return;
                reviews.remove(review);
                json(ex, 200, new JsonObject());
                return;
            default:
                json(ex, 404, new JsonObject());
        }
    }

    /** Refuses (620 signed out, 644 no such review or another's) unless the signed-in customer wrote the review; true when it did. */
    private static boolean refusedUnlessAuthor(HttpExchange ex, String user, Review review) throws IOException {
        if (user == null) json(ex, 620, new JsonObject());
        else if (review == null || !review.user.equals(user)) json(ex, 644, new JsonObject());
        else return false;
        return true;
    }

    private void seedReviews() {
        reviews = new ArrayList<>();
        for (JsonElement e : catalogue.getAsJsonArray("reviews")) {
            JsonObject o = e.getAsJsonObject();
            Review r = new Review();
            r.id = nextReviewId++;
            for (JsonElement a : catalogue.getAsJsonArray("reviewAuthors")) {
                if (a.getAsJsonObject().get("id").getAsInt() == o.get("author").getAsInt()) {
                    r.customerId = o.get("author").getAsInt();
                    r.user = a.getAsJsonObject().get("user").getAsString();
                    r.customerName = a.getAsJsonObject().get("name").getAsString();
                }
            }
            r.productId = o.get("product").getAsString();
            r.contents = o.get("contents").getAsString();
            r.createdAt = o.get("createdAt").getAsLong();
            for (JsonElement t : o.getAsJsonArray("tags")) r.tags.add(t.getAsString());
            for (int i = 0; i < o.get("images").getAsInt(); i++) r.images.add(imageUrl("review/" + r.id + "/" + i));
            reviews.add(0, r);
            reviewers.put(r.user, r.customerId);
            customerNames.put(r.user, r.customerName);
        }
    }

    /** The signed-in customer's ordered items not yet reviewed, newest order first: paid orders only. */
    private List<JsonObject> reviewableItems(String user) {
        List<JsonObject> items = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (!o.customer.equals(user) || o.status.equals("pending") || o.status.equals("canceled") || o.status.equals("refund")) continue;
            for (int n = 0; n < o.lines.size(); n++) {
                Line line = o.lines.get(n);
                JsonObject item = new JsonObject();
                item.addProperty("itemId", o.orderId + "-" + n);
                item.addProperty("incrementId", o.orderNum);
                item.addProperty("productId", line.productId);
                item.addProperty("name", products.get(line.productId).get("name").getAsString());
                item.addProperty("optionName", line.optionTypeId.isEmpty() ? "" : leafTitle(products.get(line.productId).getAsJsonArray("options"), line.optionTypeId, ""));
                item.addProperty("thumbnail", imageUrl("product/" + line.productId + "/0"));
                if (reviews.stream().noneMatch(r -> r.orderItemId.equals(item.get("itemId").getAsString()))) items.add(item);
            }
        }
        return items;
    }

    private void orderItems(HttpExchange ex, String user, int page) throws IOException {
        if (user == null) {
            json(ex, 620, new JsonObject());
            return;
        }
        listPage(ex, reviewableItems(user), page);
    }

    /** POST review (multipart: orderItemId, contents, tags joined by commas, file): one review an ordered item. */
    private void postReview(HttpExchange ex, String user, Map<String, byte[]> parts) throws IOException {
        if (user == null) {
            json(ex, 620, new JsonObject());
            return;
        }
        String itemId = new String(parts.getOrDefault("orderItemId", new byte[0]), StandardCharsets.UTF_8);
        if (reviews.stream().anyMatch(r -> r.orderItemId.equals(itemId))) {
            json(ex, 641, new JsonObject());
            return;
        }
        JsonObject item = null;
        for (JsonObject i : reviewableItems(user)) {
            if (i.get("itemId").getAsString().equals(itemId)) item = i;
        }
        if (item == null) {
            json(ex, 610, new JsonObject());
            return;
        }
        if (parts.get("file") == null || parts.get("file").length == 0) {
            json(ex, 642, new JsonObject());
            return;
        }
        Review r = new Review();
        r.id = nextReviewId++;
        r.user = user;
        r.customerId = reviewers.computeIfAbsent(user, u -> 1000 + reviewers.size());
        r.customerName = customerNames.getOrDefault(user, user);
        r.productId = item.get("productId").getAsString();
        r.orderItemId = itemId;
        r.contents = new String(parts.getOrDefault("contents", new byte[0]), StandardCharsets.UTF_8);
        for (String tag : new String(parts.getOrDefault("tags", new byte[0]), StandardCharsets.UTF_8).split(",")) {
            if (!tag.isEmpty()) r.tags.add(tag);
        }
        r.createdAt = System.currentTimeMillis() / 1000;
        reviews.add(0, r);
        json(ex, 200, data(uploaded(r, parts.get("file"))));
    }

    /** Keeps a photo of the review; the answer names the review and where the photo is served. */
    private JsonObject uploaded(Review r, byte[] photo) {
        String key = r.id + "/" + r.images.size();
        reviewImages.put(key, photo);
        r.images.add("http://" + GLOBAL_HOST + ":7000/review/" + r.id + "/image/" + r.images.size());
        JsonObject results = new JsonObject();
        results.addProperty("imageName", r.images.get(r.images.size() - 1));
        JsonObject data = new JsonObject();
        data.addProperty("reviewId", r.id);
        data.add("uploadImageResults", results);
        return data;
    }

    /** The parts of a multipart/form-data body by name (a text part's bytes are its UTF-8 text). */
    private static Map<String, byte[]> multipart(HttpExchange ex) throws IOException {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (!type.contains("boundary=")) return parts;
        // ISO-8859-1 keeps every byte as one char, so the parts' bytes come back unchanged
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("; name=\"([^\"]*)\"").matcher(headersEnd < 0 ? "" : part.substring(0, headersEnd));
            if (name.find()) parts.put(name.group(1), part.substring(headersEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private Review findReview(String id) {
        for (Review r : reviews) {
            if (String.valueOf(r.id).equals(id)) return r;
        }
        return null;
    }

    private void reviewPage(HttpExchange ex, List<Review> found, int page, String user) throws IOException {
        List<JsonObject> rows = new ArrayList<>();
        for (Review r : found) rows.add(reviewJson(r, user));
        listPage(ex, rows, page);
    }

    /** One page of a review-host list (reviewPageSize rows, pages from 0) with the page count. */
    private void listPage(HttpExchange ex, List<JsonObject> rows, int page) throws IOException {
        int size = reviewPageSize;
        JsonArray list = new JsonArray();
        for (int i = page * size; i < Math.min(rows.size(), (page + 1) * size); i++) list.add(rows.get(i));
        JsonObject data = new JsonObject();
        data.addProperty("pageCnt", (rows.size() + size - 1) / size);
        data.add("list", list);
        json(ex, 200, data(data));
    }

    /** A review as the app reads it; "isMine" when the asking customer wrote it. */
    private JsonObject reviewJson(Review r, String user) {
        JsonObject o = new JsonObject();
        o.addProperty("reviewId", r.id);
        o.addProperty("productId", r.productId);
        o.addProperty("productName", products.get(r.productId).get("name").getAsString());
        o.addProperty("customerId", r.customerId);
        o.addProperty("customerName", r.customerName);
        o.addProperty("contents", r.contents);
        o.addProperty("createdAt", String.valueOf(r.createdAt));
        o.addProperty("isMine", r.user.equals(user));
        JsonArray images = new JsonArray();
        for (String url : r.images) {
            JsonObject image = new JsonObject();
            image.addProperty("path", url);
            image.addProperty("thumbnailPath", url);
            images.add(image);
        }
        o.add("reviewImages", images);
        JsonArray tags = new JsonArray();
        for (String t : r.tags) tags.add(t);
        o.add("tags", tags);
        return o;
    }

    // ---------------------------------------------------------------- web pages

    private void mall(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        if (path.equals("/app-main-event")) {
            html(ex, 200, eventHtml);
        } else if (path.equals("/xiaomeishuo")) {
            StringBuilder links = new StringBuilder();
            for (JsonObject p : products.values()) {
                links.append("<li><a href=\"http://mall.example/xiaomeishuo/article/").append(p.get("id").getAsString())
                        .append("\">").append(p.get("name").getAsString()).append("</a></li>");
            }
            html(ex, 200, editorial("小美说", "<ul>" + links + "</ul>"));
        } else if (path.startsWith("/xiaomeishuo/article/") && products.containsKey(path.substring(21))) {
            JsonObject p = products.get(path.substring(21));
            html(ex, 200, editorial(p.get("name").getAsString(), p.get("detailInfo").getAsString()
                    + "<a href=\"http://mall.example/" + p.get("id").getAsString() + ".html\">" + p.get("name").getAsString() + "</a>"));
        } else if (path.startsWith("/movie/") && products.containsKey(path.substring(7))) {
            // a product's video page, shown in the detail gallery
            html(ex, 200, "<html><body style=\"margin:0\"><video src=\"http://mall.example/movie/" + path.substring(7)
                    + ".mp4\" controls width=\"100%\"></video></body></html>");
        } else {
            html(ex, 404, page("404", path));
        }
    }

    private static String editorial(String title, String body) {
        return "<html><body><!-- BEGIN: Header --><div class=\"header\">mall.example</div><!-- END: Header -->"
                + "<div class=\"wmp-app-download-banner\">App</div>"
                + "<div class=\"page-title category-title\">" + title + "</div>" + body
                + "<div class=\"toolbar-bottom toolbar-cat\">toolbar</div>"
                + "<!-- BEGIN: footer --><div class=\"footer\">footer</div><!-- END: footer --></body></html>";
    }

    private synchronized void web(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        if (path.equals("/moauth/alipay/login") && q.containsKey("kr_trade_no")) {
            pay(ex, findOrderByNum(q.get("kr_trade_no")), "/app_epass_err");
        } else if (path.equals("/moauth/alipay/login") && q.containsKey("target_url")) {
            // cross-border: the quote id follows target_url=/onepage?quoteId=
            Quote quote = quotes.get(q.get("target_url").replaceAll(".*quoteId=", ""));
            pay(ex, quote == null ? null : newOrder(quote, "alipaycrossborder_payment", "pending"), "/checkout/cart/");
        } else if (path.equals("/moauth/alipay/login")) {
            // the sign-in stand-in: lands on the callback the app waits for, with a new user id
            String userId = "2088" + (nextId++);
            String name = "用户" + userId.substring(6);
            customerNames.put("alipay" + userId, name);
            // Unlike Alipay's real sign-in, which has the person authenticate, this page asks for
            // no credentials. It redirects at once, with a fresh user id from nextId on each
            // visit. Whether the callback reports success depends only on signInAccepts.
            redirect(ex, "http://www.shop.example/moauth/alipay/callback?is_success=" + (signInAccepts ? "T" : "F")
                    + "&user_id=" + userId + "&real_name=" + URLEncoder.encode(name, StandardCharsets.UTF_8)
                    + "&token=" + Integer.toHexString(userId.hashCode()));
        } else if (path.equals("/checkout/epass")) {
            Quote quote = quotes.get(q.get("quoteId"));
            if (quote == null) {
                redirect(ex, "https://shop.example/app_epass_err");
            } else {
                redirect(ex, "https://shop.example/moauth/alipay/login?kr_trade_no=" + newOrder(quote, "epass", "pending").orderNum);
            }
        } else {
            html(ex, 200, page(path.length() > 1 ? path.substring(1) : "shop", "<p>" + path + "</p>"));
        }
    }

    private Order findOrderByNum(String orderNum) {
        for (Order o : orders) {
            if (o.orderNum.equals(orderNum)) return o;
        }
        return null;
    }

    /** The payment stand-in: unpaid unless a test set paid. */
    private void pay(HttpExchange ex, Order order, String failPath) throws IOException {
        // No payment page is shown and nothing is charged, unlike Alipay's pages, where the
        // customer confirms and pays. The redirect to the success page or the fail page is chosen
        // at once, from the paid flag and the order still being pending.
        if (order != null && paid && order.status.equals("pending")) {
            order.status = "order_check";
            redirect(ex, "https://shop.example/checkout/onepage/success?increment_id=" + order.orderNum);
        } else {
            redirect(ex, "https://shop.example" + failPath);
        }
    }

    private static String page(String title, String body) {
        return "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body
                + "<a href=\"android:btnRetry\">retry</a></body></html>";
    }

    private void image(HttpExchange ex, String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    // ---------------------------------------------------------------- helpers

    private static String imageUrl(String name) {
        return "http://img.shop.example/media/" + name + ".png";
    }

    /** Carries the offered version when it is newer than the appVer the request's device header reports. */
    private void offerVersion(HttpExchange ex, JsonObject body) {
        String offered = recentAppVersion;
        if (offered == null) return;
        String device = ex.getRequestHeaders().getFirst("device");
        String reported = "0";
        try {
            reported = new JsonParser().parse(device).getAsJsonObject().get("appVer").getAsString();
        } catch (RuntimeException e) {
            // no header or no version: any offered version is newer
        }
        String[] a = offered.split("\\."), b = reported.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? intOf(a[i]) : 0, y = i < b.length ? intOf(b[i]) : 0;
            if (x != y) {
                if (x > y) body.add("recentAppVersion", version(offered));
                return;
            }
        }
    }

    private static JsonObject version(String version) {
        JsonObject v = new JsonObject();
        v.addProperty("version", version);
        v.addProperty("updateHistory", "版本 " + version);
        v.addProperty("marketName", "yingyongbao");
        return v;
    }

    /** The logged-in user ("<loginType><pid>") from the device header, or null. */
    private static String userId(HttpExchange ex) {
        String device = ex.getRequestHeaders().getFirst("device");
        if (device == null) return null;
        try {
            JsonObject o = new JsonParser().parse(device).getAsJsonObject();
            return o.has("userId") && !o.get("userId").getAsString().isEmpty() ? o.get("userId").getAsString() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonObject data(JsonElement data) {
        JsonObject body = new JsonObject();
        body.add("data", data);
        return body;
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static int intOf(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    private static void json(HttpExchange ex, int status, JsonObject body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void html(HttpExchange ex, int status, String body) throws IOException {
        send(ex, status, "text/html; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void redirect(HttpExchange ex, String location) throws IOException {
        ex.getResponseHeaders().add("Location", location);
        send(ex, 302, "text/html; charset=utf-8", new byte[0]);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
