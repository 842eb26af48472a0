package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Stands in for the shop's backend: the PHP endpoints under CipherClient.getDomain() and
 * getDomainCommon() (both point at this server's root; their paths don't clash), the Razorpay
 * order call and the postal pincode look-up. State (addresses per number, cart, orders, uploads,
 * support requests) lives in memory; catalogue, config, pincodes, pages and placeholder images are
 * read from the data folder (system property backend.data, default stubs/backend/data). "{base}"
 * inside data becomes this server's own address at answer time.
 *
 * Paths of app.network.ShopRepository's calls, which the app's code doesn't spell out:
 *   GET WebServices/MobileApp/UpdateCart.php?Operation=DeleteOrder&OrderID=5
 *       (also ChangeQuantity&Quantity=2&OrderID=5, ChangeQuantityKeyChain&Quantity=2&OrderID=5,
 *       PlaceOrder&OrderID=a,b&TransactionID=t&AddressID=i&NordeVio=0|1)
 *   GET WebServices/MobileApp/GetUserDetails.php?Number=n   "No Data" or [MyProfileRes]
 *   GET WebServices/MobileApp/MyOrders.php?Number=n        "No Data" or [MyOrderPojo]
 *   GET Marketplace/GetMarketPlaceItemsDP.php?type=c, Marketplace/GetMarketPlaceItemForStoryView.php?q=q
 *   GET Stickers/GetStickers.php                            [StickerPojoMain]
 */
public final class ShopServer {
    private static final String OK = "Record Updated Successfully";
    private static final String UPLOADED = "{\"Message\":\"Upload succed\"}";
    private static final List<String> ADDRESS_KEYS = Arrays.asList("Name", "Number", "AddressName", "AddressNumber",
            "Street", "Landmark", "City", "District", "State", "Pincode", "House");
    private static final List<String> SIZES = Arrays.asList("XXS", "XS", "S", "M", "L", "XL", "2XL");
    private static final List<String> IMAGE_FOLDERS = Arrays.asList("WebServices/MobileApp/BannerImages/",
            "WebServices/MobileApp/PreviewImages/", "WebServices/MobileApp/PreviewImagesTS/",
            "WebServices/MobileApp/OriginalImages/", "Marketplace/images/", "DataUploadAdmin/SiliconCover/",
            "DataUploadAdmin/Tshirt/", "DataUploadAdmin/Pillow/", "DataUploadAdmin/Keychain/", "WallpapersNew/images/", "Stickers/",
            "PreviewMockup/", "EditMockup/", "Themes/mockup/", "static/img/nameart/AllAsset2021/pattern/");
    /** JSON as the data files hold it: whole numbers stay whole (Long), nulls are written, text unescaped. */
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    public final OutsideHosts outside;
    private final Path data = Paths.get(System.getProperty("backend.data", "stubs/backend/data"));
    private final Map<String, List<Map<String, Object>>> addresses = new HashMap<>(); // number -> MyProfileRes rows
    private final List<Map<String, Object>> cart = new ArrayList<>();   // CartPojo rows of every number
    private final List<Map<String, Object>> orders = new ArrayList<>(); // MyOrderPojo rows of every number
    private final List<Map<String, Object>> support = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int nextId = 1;

    private ShopServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        outside = new OutsideHosts(this::handle);
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port. */
    public static ShopServer start(int port) throws IOException {
        ShopServer server = new ShopServer(port);
        server.http.start();
        return server;
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); outside.stop(); }

    public static void main(String[] args) throws IOException {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8642);
        System.out.println(server.url());
        server.outside.settings().forEach((k, v) -> System.out.println("-D" + k + "='" + v + "'"));
    }

    /** A finished answer: status, content type and bytes. */
    private static final class Reply {
        final int status;
        final String type;
        final byte[] bytes;
        Reply(int status, String type, byte[] bytes) { this.status = status; this.type = type; this.bytes = bytes; }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Request r = new Request(ex, url());
            Object answer = route(r);
            if (answer instanceof Reply) reply = (Reply) answer;
            else if (answer instanceof String) reply = new Reply(200, "text/html; charset=UTF-8", ((String) answer).getBytes(StandardCharsets.UTF_8));
            else reply = new Reply(200, "application/json; charset=UTF-8", GSON.toJson(answer).replace("{base}", r.base).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(reply.bytes); }
    }

    private Object route(Request r) throws Exception {
        String p = r.path;
        switch (p) {
            case "WebServices/MobileApp/CommonConfig2021.php": return read("config.json");
            case "StockManagment/AllModelForMobileApp.php": return allModels();
            case "DataUploadAdmin/GetDalnetorGlass.php": return catalogue().get("dalnetor");
            case "DataUploadAdmin/GetCoverData.php": return covers(r.q("Model"));
            case "DataUploadAdmin/GetTshirtDataDP.php": return tshirts();
            case "DataUploadAdmin/CheckCoverStock.php": return stock(r);
            case "Themes/Themes": return catalogue().get("themes");
            case "WallpapersNew/GetAllWallpaper.php": return wallpapers();
            case "Marketplace/GetMarketPlaceItemsDP.php": return accessories(r.q("type"), false);
            case "Marketplace/GetMarketPlaceItemForStoryView.php": return accessories(r.q("q"), true);
            case "Stickers/GetStickers.php": return catalogue().get("stickers");
            case "WebServices/MobileApp/Register.php": return addAddress(r) ? addresses.get(r.q("Number")) : "Number is required";
            case "WebServices/MobileApp/AddAddress.php": return addAddress(r) ? "Address added successfully" : "Number is required";
            case "WebServices/MobileApp/EditAddress.php": return editAddress(r);
            case "WebServices/MobileApp/GetUserDetails.php": return noData(addresses.get(r.q("Number")));
            case "WebServices/MobileApp/AddToCart.php": return addToCart(r);
            case "WebServices/MobileApp/MyCart.php": return ofNumber(cart, r.q("Number"));
            case "WebServices/MobileApp/UpdateCart.php": return updateCart(r);
            case "WebServices/MobileApp/MyOrders.php": return noData(ofNumber(orders, r.q("Number")));
            case "WebServices/MobileApp/Support/Support.php": return support(r);
            // Any request method on this path creates a new order here, whereas Razorpay's own
            // v1/orders answers a GET with a list of existing orders and creates one only on POST.
            case "v1/orders": return razorpayOrder(r);
            case "Tracking.html": return tracking(str(r.q("TrackingID")).trim());
            default:
        }
        if (p.startsWith("WebServices/MobileApp/Paytm/")) return paytmChecksum(r);
        if (p.startsWith("pincode/")) return pincode(p.substring("pincode/".length()));
        if (p.startsWith("LOGO_DATA/Logo_Font/") || p.startsWith("static/img/nameart/AllAsset2021/fonts/")) return font();
        if (p.matches("[A-Za-z0-9_-]+\\.html") && Files.exists(data.resolve("pages").resolve(p))) {
            return new Reply(200, "text/html; charset=UTF-8", Files.readAllBytes(data.resolve("pages").resolve(p)));
        }
        for (String folder : IMAGE_FOLDERS) if (p.startsWith(folder)) return image(p.substring(folder.length()), folder);
        return new Reply(404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
    }

    // ---- data

    private Object read(String file) throws IOException {
        return GSON.fromJson(new String(Files.readAllBytes(data.resolve(file)), StandardCharsets.UTF_8), Object.class);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> catalogue() throws IOException { return (Map<String, Object>) read("catalogue.json"); }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> list(String key) throws IOException { return (List<Map<String, Object>>) catalogue().get(key); }

    /** The entries of a brand-keyed catalogue part ("models", "dalnetor"), all brands together. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> allBrands(String key) throws IOException {
        List<Map<String, Object>> all = new ArrayList<>();
        ((Map<String, List<Map<String, Object>>>) catalogue().get(key)).values().forEach(all::addAll);
        return all;
    }

    private static String str(Object o) { return o == null ? "" : String.valueOf(o); }

    private static long num(Object o) {
        try {
            return Long.parseLong(str(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static List<String> split(String s, String sep) {
        return s == null || s.isEmpty() ? new ArrayList<>() : Arrays.asList(s.split(java.util.regex.Pattern.quote(sep), -1));
    }

    private static Map<String, Object> copy(Map<String, Object> m) { return new LinkedHashMap<>(m); }

    /** {brand: [model names]}; a model sold only as readymade covers ends in "**". */
    @SuppressWarnings("unchecked")
    private Map<String, Object> allModels() throws IOException {
        Map<String, Object> out = new LinkedHashMap<>();
        ((Map<String, List<Map<String, Object>>>) catalogue().get("models")).forEach((brand, models) ->
                out.put(brand, models.stream().map(m -> str(m.get("model")) + (Boolean.TRUE.equals(m.get("readymadeOnly")) ? "**" : ""))
                        .collect(Collectors.toList())));
        return out;
    }

    /** The readymade covers of one model, with the stock that orders have left. */
    private List<Map<String, Object>> covers(String model) throws IOException {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : list("covers")) {
            if (!str(c.get("model")).equalsIgnoreCase(str(model).trim())) continue;
            Map<String, Object> m = copy(c);
            m.put("stock", String.valueOf(available("MP_COVER", str(c.get("id")), c.get("stock"))));
            out.add(m);
        }
        return out;
    }

    private List<Map<String, Object>> tshirts() throws IOException {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : list("tshirts")) {
            Map<String, Object> m = copy(t);
            m.put("inStock", SIZES.stream().anyMatch(s -> num(t.get(s)) > 0));
            out.add(m);
        }
        return out;
    }

    private List<Map<String, Object>> wallpapers() throws IOException {
        List<Map<String, Object>> out = list("wallpapers");
        out.sort(Comparator.comparingLong(w -> num(w.get("r"))));
        return out;
    }

    /** A home tile's items (by their "type"), or a story's: items whose texts hold one of the comma-separated words. */
    private List<Map<String, Object>> accessories(String key, boolean story) throws IOException {
        String k = str(key).trim().toLowerCase();
        return list("accessories").stream().filter(a -> story
                ? split(k, ",").stream().anyMatch(w -> !w.trim().isEmpty() && Stream.of("type", "category", "name", "shortDesc")
                        .anyMatch(f -> str(a.get(f)).toLowerCase().contains(w.trim())))
                : str(a.get("type")).equalsIgnoreCase(k)).collect(Collectors.toList());
    }

    // ---- stock

    /** Catalogue stock less what placed orders of that item and product id or model took. */
    private long available(String item, String key, Object stock) {
        long left = num(stock);
        for (Map<String, Object> o : orders) {
            if (item.equals(o.get("Item")) && (key.equals(o.get("Model")) || key.equals(productId(o)))) left -= num(o.get("Quantity"));
        }
        return Math.max(0, left);
    }

    private static String productId(Map<String, Object> row) {
        try {
            Object j = GSON.fromJson(str(row.get("marketPlaceData")), Object.class);
            return j instanceof Map ? str(((Map<?, ?>) j).get("productID")) : "";
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The stock of an id in entries whose "id" and "stock" are parallel lists joined by sep; unknown ids have none. */
    private static String stockOf(List<Map<String, Object>> entries, String id, String sep) {
        for (Map<String, Object> e : entries) {
            List<String> ids = split(str(e.get("id")), sep), stocks = split(str(e.get("stock")), sep);
            int at = ids.indexOf(id);
            if (at >= 0) return stocks.isEmpty() ? "0" : stocks.get(Math.min(at, stocks.size() - 1));
        }
        return "0";
    }

    /** [CheckSoftCoverStockRes] for each id and model asked for, and every T-shirt line when TS=true. */
    private List<Map<String, Object>> stock(Request r) throws IOException {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : split(r.q("MP"), ",")) out.add(stockRes(id, "MP", stockOf(list("accessories"), id, "|||")));
        for (String id : split(r.q("Dalnetor"), ",")) out.add(stockRes(id, "Dalnetor", stockOf(allBrands("dalnetor"), id, ",")));
        for (String id : split(r.q("SoftCover"), ",")) out.add(stockRes(id, "MP_COVER", stockOf(list("covers"), id, ",")));
        for (String model : split(r.q("SublimationCover"), ",")) {
            Object s = allBrands("models").stream().filter(m -> model.equals(m.get("model"))).map(m -> m.get("stock")).findFirst().orElse(0);
            out.add(stockRes(model, "MobileCover", s));
        }
        if ("true".equals(r.q("TS"))) {
            List<Map<String, Object>> lines = new ArrayList<>(list("tshirts"));
            lines.addAll(list("tshirtBlanks"));
            for (Map<String, Object> t : lines) {
                Map<String, Object> m = stockRes(str(t.get("id")), "TS", SIZES.stream().mapToLong(s -> num(t.get(s))).sum());
                m.put("color", t.get("color"));
                m.put("collartype", t.get("collartype"));
                m.put("sleevtype", t.get("sleevType"));
                m.put("printtype", t.get("printType"));
                for (String s : SIZES) m.put(s, str(t.get(s)));
                out.add(m);
            }
        }
        return out;
    }

    private Map<String, Object> stockRes(String id, String type, Object stock) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("type", type);
        m.put("stock", "TS".equals(type) ? num(stock) : available(type, id, stock));
        return m;
    }

    // ---- account

    /** Adds a MyProfileRes row (a new address) to the number's; false when no number was sent. */
    private boolean addAddress(Request r) {
        String number = r.q("Number");
        if (number == null || number.isEmpty()) return false;
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("AddressID", String.valueOf(nextId++));
        for (String k : ADDRESS_KEYS) row.put(k, str(r.q(k)));
        addresses.computeIfAbsent(number, n -> new ArrayList<>()).add(row);
        return true;
    }

    private static Object noData(List<?> rows) { return rows == null || rows.isEmpty() ? "No Data" : rows; }

    private String editAddress(Request r) {
        String id = str(r.q("AddressID"));
        for (List<Map<String, Object>> rows : addresses.values()) {
            for (Map<String, Object> row : rows) {
                if (!id.equals(row.get("AddressID"))) continue;
                if ("DeleteAddress".equals(r.q("Operation"))) {
                    rows.remove(row);
                    return "Address deleted successfully";
                }
                if (!"EditAddress".equals(r.q("Operation"))) return "Invalid Operation";
                for (String k : ADDRESS_KEYS) if (r.q(k) != null && !k.equals("Number")) row.put(k, r.q(k));
                return "Address updated successfully";
            }
        }
        return "Invalid AddressID";
    }

    // ---- cart and orders

    private static List<Map<String, Object>> ofNumber(List<Map<String, Object>> rows, String number) {
        return rows.stream().filter(o -> o.get("Number").equals(number)).collect(Collectors.toList());
    }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    /** Stores the item when the parts its Item needs (catalogue "cartParts") are there; images become uploads. */
    @SuppressWarnings("unchecked")
    private Object addToCart(Request r) throws IOException {
        String item = r.field("Item");
        List<String> needs = (List<String>) ((Map<String, Object>) catalogue().get("cartParts")).get(item);
        boolean complete = needs != null && Stream.concat(Stream.of("Number", "Quantity"), needs.stream())
                .allMatch(n -> r.parts.containsKey(n) && r.parts.get(n).data.length > 0);
        if (!complete || num(r.field("Quantity")) < 1) return "Missing or invalid fields";
        String id = String.valueOf(nextId++);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("OrderID", id);
        row.put("Number", r.field("Number"));
        row.put("Name", str(r.field("Name")));
        row.put("Item", item);
        row.put("Model", str(r.field("Model")));
        row.put("Quantity", num(r.field("Quantity")));
        row.put("keychain", 0);
        row.put("TsData", str(r.field("TsData")));
        // Dalnetor sends its product (productID, offerprice) as TsData; the cart reads it as marketPlaceData
        row.put("marketPlaceData", str(r.parts.containsKey("marketPlaceData") || !"Dalnetor".equals(item) ? r.field("marketPlaceData") : r.field("TsData")));
        row.put("OriginalImage", upload(r, "user_image", id + "_o", r.field("imgname")));
        row.put("PreviewImage", upload(r, "user_image2", id + "_p", r.field("imgname")));
        row.put("NordeVio", "0");
        row.put("OrderDate", now());
        cart.add(row);
        return UPLOADED;
    }

    /** Keeps an uploaded file under a name of its own and gives that name, or the fallback when none was sent. */
    private String upload(Request r, String part, String name, String fallback) {
        Request.Part p = r.parts.get(part);
        if (p == null || p.filename == null) return str(fallback);
        String f = p.filename, ext = f.contains(".") ? f.substring(f.lastIndexOf('.')) : ".png";
        uploads.put(name + ext, p.data);
        return name + ext;
    }

    private String updateCart(Request r) {
        String op = str(r.q("Operation"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : split(r.q("OrderID"), ",")) {
            Map<String, Object> row = cart.stream().filter(c -> c.get("OrderID").equals(id)).findFirst().orElse(null);
            if (row == null || !row.get("Number").equals(rows.isEmpty() ? row.get("Number") : rows.get(0).get("Number"))) return "Invalid OrderID";
            rows.add(row);
        }
        if (rows.isEmpty()) return "Invalid OrderID";
        String quantity = str(r.q("Quantity"));
        switch (op) {
            case "DeleteOrder":
                cart.removeAll(rows);
                return OK;
            case "ChangeQuantity":
            case "ChangeQuantityKeyChain":
                long q = num(quantity);
                if (!quantity.matches("\\d+") || (op.equals("ChangeQuantity") && q < 1)) return "Invalid Quantity";
                rows.forEach(row -> row.put(op.equals("ChangeQuantity") ? "Quantity" : "keychain", q));
                return OK;
            case "PlaceOrder":
                String number = str(rows.get(0).get("Number"));
                String address = str(r.q("AddressID"));
                if (addresses.getOrDefault(number, new ArrayList<>()).stream().noneMatch(a -> address.equals(a.get("AddressID")))) {
                    return "Invalid AddressID";
                }
                String nordeVio = "1".equals(r.q("NordeVio")) ? "1" : "0";
                String date = now();
                for (Map<String, Object> row : rows) {
                    cart.remove(row);
                    Map<String, Object> o = copy(row);
                    o.put("Quantity", str(row.get("Quantity")));
                    o.put("OrderDate", date);
                    o.put("AddressID", address);
                    o.put("TransactionID", str(r.q("TransactionID")));
                    o.put("NordeVio", nordeVio);
                    o.put("Status", "0");
                    o.put("Called", "0");
                    o.put("PrintTransfer", "0");
                    o.put("PackingTime", null);
                    o.put("ShippedVIA", "");
                    o.put("TrackingID", "");
                    orders.add(o);
                }
                return OK;
            default:
                return "Invalid Operation";
        }
    }

    private String support(Request r) {
        if (str(r.field("Query")).isEmpty()) return "Missing Query";
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("id", String.valueOf(nextId++));
        for (String k : Arrays.asList("Query", "OrderID", "Message", "Phone")) s.put(k, str(r.field(k)));
        s.put("image", upload(r, "user_image", "support_" + s.get("id"), ""));
        s.put("date", now());
        support.add(s);
        return UPLOADED;
    }

    // ---- billing (always unpaid) and outside look-ups

    /** PaytmChecksumRes: a SHA-256 over the posted fields sorted by name. */
    private Map<String, Object> paytmChecksum(Request r) throws Exception {
        Map<String, String> fields = new TreeMap<>();
        r.parts.forEach((k, v) -> fields.put(k, v.text()));
        String joined = fields.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("|"));
        StringBuilder hex = new StringBuilder();
        // The digest is taken over the sorted fields alone, with no merchant key. A checksum from
        // Paytm's own library depends on the merchant key, so the app cannot compute these values
        // the way Paytm does.
        for (byte b : MessageDigest.getInstance("SHA-256").digest(joined.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("CHECKSUMHASH", hex.toString());
        m.put("ORDER_ID", fields.get("ORDER_ID"));
        m.put("payt_STATUS", "1");
        return m;
    }

    /** OrderIdFromRazorPayRes for the posted OrderIdFromRazorPayReq: a new order, nothing paid. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> razorpayOrder(Request r) {
        // No Authorization header is checked and any amount is taken as sent, so a missing amount
        // or one of zero still gives an order. Razorpay itself answers 401 without the key id and
        // secret, and rejects an amount below its minimum.
        Map<String, Object> req = (Map<String, Object>) GSON.fromJson(new String(r.body, StandardCharsets.UTF_8), Object.class);
        long amount = num(req.get("amount"));
        Map<String, Object> m = new LinkedHashMap<>();
        // The id is "order_" followed by this server's shared counter as 14 zero-padded digits,
        // for example order_00000000000007. Razorpay's order ids are random letters and digits.
        m.put("id", String.format("order_%014d", nextId++));
        m.put("entity", "order");
        m.put("amount", amount);
        m.put("amount_paid", 0);
        m.put("amount_due", amount);
        m.put("currency", str(req.getOrDefault("currency", "INR")));
        m.put("receipt", req.get("receipt"));
        m.put("status", "created");
        m.put("attempts", 0);
        m.put("notes", req.get("notes"));
        m.put("created_at", System.currentTimeMillis() / 1000);
        return m;
    }

    /** [PostalCodeRes] from the pincodes data file. */
    @SuppressWarnings("unchecked")
    private List<Object> pincode(String pin) throws IOException {
        List<Object> offices = (List<Object>) ((Map<String, Object>) read("pincodes.json")).get(pin);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Message", offices == null ? "No records found" : "Number of pincode(s) found:" + offices.size());
        m.put("Status", offices == null ? "Error" : "Success");
        m.put("PostOffice", offices);
        return List.of(m);
    }

    /** The tracking page of the order with that tracking id: its item, courier and status; or that no order has it. */
    private String tracking(String id) {
        Map<String, Object> o = orders.stream().filter(x -> !id.isEmpty() && id.equals(str(x.get("TrackingID")).trim())).findFirst().orElse(null);
        String text = o == null ? "No order has this tracking id." : "Order DP_" + o.get("OrderID") + ": " + o.get("Model") + "\nCourier: "
                + o.get("ShippedVIA") + "\nStatus: " + ("1".equals(o.get("Status")) ? "Shipped" : "2".equals(o.get("Status")) ? "Printed" : "Under process");
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>Tracking</title></head>\n"
                + "<body><h1>Tracking</h1>\n<p>" + text.replace("&", "&amp;").replace("<", "&lt;").replace("\n", "</p>\n<p>") + "</p>\n</body></html>";
    }

    /** A font asked for under any name is a copy of a font the machine has (under /usr/share/fonts). */
    private static Reply font() throws IOException {
        Optional<Path> font;
        try (Stream<Path> files = Files.walk(Paths.get("/usr/share/fonts"))) {
            font = files.filter(f -> f.toString().toLowerCase().endsWith(".ttf")).sorted().findFirst();
        } catch (IOException e) {
            font = Optional.empty();
        }
        return font.isPresent() ? new Reply(200, "font/ttf", Files.readAllBytes(font.get()))
                : new Reply(404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
    }

    /** The mockup names (mockupUrl) that the config gives its pillows and keychains. */
    @SuppressWarnings("unchecked")
    private boolean mockup(String name) throws IOException {
        Map<String, Object> config = (Map<String, Object>) read("config.json");
        return Stream.of("pillow", "keychain").flatMap(k -> ((List<Map<String, Object>>) config.get(k)).stream()).anyMatch(m -> name.equals(m.get("mockupUrl")));
    }

    /** An uploaded image by its name; a mockup (a frame whose print window is transparent); else a placeholder (stickers only within their set's count). */
    private Object image(String name, String folder) throws IOException {
        byte[] stored = uploads.get(name);
        if (stored != null && folder.matches(".*/(PreviewImages|PreviewImagesTS|OriginalImages)/")) {
            String type = name.endsWith(".png") ? "image/png" : name.endsWith(".webp") ? "image/webp" : "image/jpeg";
            return new Reply(200, type, stored);
        }
        if (folder.equals("Stickers/")) {
            List<String> at = split(name, "/");
            long n = at.size() == 2 ? num(at.get(1).replace(".png", "")) : 0;
            boolean known = list("stickers").stream().anyMatch(s -> n >= 1 && n <= num(s.get("stickers")) && str(s.get("name")).equals(at.get(0)));
            if (!known) return new Reply(404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
        }
        if (folder.toLowerCase().endsWith("mockup/") || mockup(name)) return new Reply(200, "image/png", Files.readAllBytes(data.resolve("mockup.png")));
        List<Path> pngs;
        try (Stream<Path> files = Files.list(data.resolve("images"))) {
            pngs = files.filter(f -> f.toString().endsWith(".png")).sorted().collect(Collectors.toList());
        }
        return new Reply(200, "image/png", Files.readAllBytes(pngs.get(Math.floorMod(name.hashCode(), pngs.size()))));
    }
}
