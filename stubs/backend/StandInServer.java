package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

/**
 * Stand-in for the app's REST backend, which cannot be had. It serves the calls the app makes
 * (network/ApiService and the URLs the screens build) under /api/ on the host root, with routes
 * matched without regard to case. Its data lives in memory, loaded at start from seed.json beside
 * this file; the seed's days ("Day", "DueIn", "BirthdayIn") count from the day the server starts.
 * Submits answer {"status":{"code":"200","message":...}}, or code "400" with the reason; HTTP
 * errors carry {"text":...}. Each change is printed as one line.
 */
public class StandInServer {

    private static final double CHECK_IN_RADIUS_METRES = 200;
    private static final int COMING_DAYS = 7;

    /** The data, as the seed file holds it with the dates filled in. */
    final JsonObject data;
    private final LocalDate today = LocalDate.now();
    private final HttpServer server;

    public static void main(String[] args) throws IOException {
        StandInServer standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        System.out.println("stand-in: serving http://localhost:" + standIn.port() + "/api/");
    }

    /** Starts on the given port, 0 for a free one. */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    private StandInServer(int port) throws IOException {
        InputStream seed = StandInServer.class.getResourceAsStream("seed.json");
        data = new JsonParser().parse(new InputStreamReader(seed, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement job : list("jobs")) {
            job.getAsJsonObject().addProperty("MasterDate", today.plusDays(num(job, "Day")).toString());
        }
        for (String name : new String[]{"todos", "complaints"}) {
            for (JsonElement item : list(name)) {
                item.getAsJsonObject().addProperty("DueDate", today.plusDays(num(item, "DueIn")).toString());
            }
        }
        for (JsonElement shop : list("shops")) {
            if (shop.getAsJsonObject().has("BirthdayIn")) {
                shop.getAsJsonObject().addProperty("Birthday", today.plusDays(num(shop, "BirthdayIn")).withYear(1980).toString());
            }
        }
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** A copy of the record with the given ID ("ID", "JobID", "TodoID" or "ComplaintID") in a list of the data. */
    public synchronized JsonObject record(String listName, int id) {
        JsonObject found = find(listName, id);
        return found == null ? null : found.deepCopy();
    }

    private synchronized void answer(HttpExchange exchange) throws IOException {
        int httpStatus = 200;
        Object body;
        try {
            String path = exchange.getRequestURI().getPath().toLowerCase();
            Map<String, String> in = fields(exchange.getRequestURI().getRawQuery());
            if (exchange.getRequestMethod().equals("POST")) {
                in.putAll(body(exchange));
            }
            if (path.startsWith("/docs/")) {
                body = data.get("ProductCatalogue").getAsString();
            } else {
                // Split before decoding, so an encoded "/" stays inside its segment.
                String[] segments = exchange.getRequestURI().getRawPath().substring("/api/".length()).split("/");
                for (int i = 0; i < segments.length; i++) {
                    segments[i] = decode(segments[i].replace("+", "%2B"));
                }
                body = route(segments, in, exchange.getRequestHeaders().getFirst("Host"));
            }
            if (body == null) {
                throw new NotFound("No such call: " + path);
            }
        } catch (NotFound e) {
            httpStatus = 404;
            body = text(e.getMessage());
        } catch (RuntimeException e) {
            httpStatus = 400;
            body = text("Bad request: " + e);
        }
        byte[] bytes = (body instanceof String ? (String) body : new Gson().toJson(body)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", body instanceof String ? "text/plain" : "application/json");
        exchange.sendResponseHeaders(httpStatus, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object route(String[] p, Map<String, String> in, String host) {
        String call = (p[0] + (p.length > 1 ? "/" + p[1] : "")).toLowerCase();
        switch (call) {
            case "salesofficer/getproductinfo":
                JsonObject url = new JsonObject();
                url.addProperty("Url", "http://" + host + "/docs/catalog.pdf");
                return wrap("ProductInfo", url);
            case "jobs/getsonotifications":
                return notifications(id(in, "soid"), id(in, "regionalheadid"));
            case "jobs/validatecheckinlatlong":
                return checkIn(in);
            case "jobs/b2bjobcompletion":
                return jobDone(in);
            case "jobs/shopjobcompletion":
                return order(in);
            case "retailer/getretailersrelevantinfo":
                JsonObject retailer = shop(id(in, "retailerid"));
                if (retailer == null || !retailer.has("RelevantInfo")) {
                    throw new NotFound("No relevant info for retailer " + in.get("retailerid"));
                }
                return wrap("RelevantInfo", retailer.get("RelevantInfo"));
            case "dealer/getsodealers":
                return wrap("Dealers", shops(id(in, "regionalheadid"), "D", null));
            case "common/getcitieslist":
                return wrap("Cities", cities(id(in, "regionalheadid")));
            case "common/getareaslist":
                return wrap("Areas", areas(id(in, "cityid")));
            case "common/getzoneslist":
                return wrap("Zones", list("zones"));
            case "retailer/getsoretailers":
                return wrap("Retailers", shops(id(in, "soid"), "R", null));
            case "retailer/getsoresetshops":
                return wrap("Retailers", shops(id(in, "soid"), in.get("customertype"), "reset"));
            case "retailer/getsonewretailers":
                return wrap("Retailers", shops(id(in, "soid"), in.get("customertype"), "new"));
            case "retailer/getretailerbyid":
                return retailerDetail(id(in, "retailerid"));
            case "retailer/updateretailerverified":
                return verify(in);
            case "retailer/updateretailerdetails":
                return saveDetails(in, find("shops", id(in, "retailerid")));
            case "retailer/addretailer":
                return saveDetails(in, null);
            case "retailer/updateretailerlocation":
                return updateLocation(in);
            case "qr/addsoqrdetail":
                return qrCode(in);
            case "dealer/getsodealersbirthdayslist":
                return wrap("Dealers", birthdays(id(in, "soid")));
            case "dealer/savecash":
                return saveCash(in);
            case "dealer/savebirthday":
                return saveBirthday(in);
            case "complaint/getsocomplaints":
                return wrap("Complaints", where("complaints", "SalesOfficerID", id(in, "soid")));
            case "complaint/updatecomplaint":
                return remarks(in, find("complaints", id(in, "complaintid")), "SalesOfficerID", "complaint");
            case "todo/getregionalheadtodos":
                return wrap("Todos", where("todos", "RegionalHeadID", id(in, "regionalheadid")));
            case "todo/updatetodo":
                return remarks(in, find("todos", id(in, "todoid")), "RegionalHeadID", "to-do");
        }
        if (p[0].equalsIgnoreCase("salesofficer") && p.length == 3) {
            return login(p[1], p[2]);
        }
        if (p[0].equalsIgnoreCase("job") && p.length == 3) {
            return jobAreas(Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        }
        if (p[0].equalsIgnoreCase("job") && p.length >= 4) {
            return jobs(Integer.parseInt(p[1]), p[2], p[3], p.length > 4 ? p[4] : "a");
        }
        if (p[0].equalsIgnoreCase("getretailers") && p.length == 3) {
            return wrap("Retailers", shops(Integer.parseInt(p[1]), p[2], null));
        }
        return null;
    }

    private JsonObject login(String userName, String password) {
        JsonObject answer = new JsonObject();
        for (JsonElement officer : list("officers")) {
            JsonObject o = officer.getAsJsonObject();
            if (o.get("UserName").getAsString().equals(userName) && o.get("Password").getAsString().equals(password)) {
                answer = copy(o, "ID", "RegionalHeadID", "Token", "Role");
                answer.addProperty("Status", "1");
                answer.addProperty("Message", "Welcome");
                return wrap("SalesOfficer", array(answer));
            }
        }
        answer.addProperty("Status", "0");
        answer.addProperty("Message", "Invalid user name or password");
        return wrap("SalesOfficer", array(answer));
    }

    private JsonObject notifications(int soId, int regionalHeadId) {
        JsonObject counts = new JsonObject();
        counts.addProperty("JobsCountToday", jobs(soId, today.toString(), today.toString(), "a").size());
        counts.addProperty("JobsCountSevenDays", jobs(soId, "2000-01-01", "2000-01-01", "a").size());
        counts.addProperty("TodosCount", pending(where("todos", "RegionalHeadID", regionalHeadId)));
        counts.addProperty("ComplaintsCount", pending(where("complaints", "SalesOfficerID", soId)));
        counts.addProperty("QRCount", where("qrcodes", "SalesOfficerID", soId).size());
        counts.addProperty("HBDCount", birthdays(soId).size());
        return counts;
    }

    /** Jobs of the officer from one date to another, of customer type D, R or any; 2000-01-01 twice means the coming days. */
    private JsonArray jobs(int soId, String from, String to, String type) {
        LocalDate first = LocalDate.parse(from);
        LocalDate last = LocalDate.parse(to);
        if (from.equals("2000-01-01") && to.equals(from)) {
            first = today;
            last = today.plusDays(COMING_DAYS - 1);
        }
        JsonArray jobs = new JsonArray();
        for (JsonElement element : where("jobs", "SalesOfficerID", soId)) {
            JsonObject job = element.getAsJsonObject();
            JsonObject shop = shop(num(job, "ShopID"));
            LocalDate date = LocalDate.parse(job.get("MasterDate").getAsString());
            boolean ofType = !type.matches("(?i)[dr]") || type.equalsIgnoreCase(str(shop, "Type"));
            if (date.isBefore(first) || date.isAfter(last) || !ofType) {
                continue;
            }
            JsonObject answer = copy(job, "JobID", "JobDetailID", "JobTitle", "SalesOfficerID", "AllowCheckin", "VisitPlanType", "MasterDate");
            boolean retailer = str(shop, "Type").equals("R");
            answer.add("RetailerID", retailer ? shop.get("ID") : null);
            answer.add("DealerID", retailer ? shop.get("DealerID") : shop.get("ID"));
            answer.addProperty("Target", str(shop, "Type"));
            answer.addProperty("CustomerType", str(shop, "Type"));
            answer.add("ShopName", shop.get("Name"));
            answer.add("RetailerName", shop.get("PersonName"));
            answer.add("Address", shop.get("Address"));
            answer.add("Phone1", shop.get("ContactNo"));
            answer.add("Phone2", shop.get("Phone2"));
            answer.add("Location", shop.get("Location"));
            answer.add("CityName", find("cities", num(shop, "CityID")).get("Name"));
            jobs.add(answer);
        }
        return jobs;
    }

    private JsonObject jobAreas(int soId, int jobId) {
        JsonObject job = find("jobs", jobId);
        if (job == null || num(job, "SalesOfficerID") != soId) {
            throw new NotFound("Job " + jobId + " is not a job of officer " + soId);
        }
        return wrap("Areas", areas(num(shop(num(job, "ShopID")), "CityID")));
    }

    private JsonObject checkIn(Map<String, String> in) {
        JsonObject shop = shop(id(in, "retailerid"));
        if (shop == null || !shop.has("Location")) {
            return status(false, "This shop has no location to check in at");
        }
        String[] location = str(shop, "Location").split(",");
        double metres = distance(Double.parseDouble(location[0]), Double.parseDouble(location[1]),
                Double.parseDouble(in.get("latitude")), Double.parseDouble(in.get("longitude")));
        if (metres > CHECK_IN_RADIUS_METRES) {
            return status(false, "You are " + Math.round(metres) + " m away from " + str(shop, "Name"));
        }
        change("checked in at shop " + num(shop, "ID"));
        return status(true, "Checked in");
    }

    private JsonObject jobDone(Map<String, String> in) {
        JsonObject job = officersJob(in);
        if (job == null) {
            return status(false, "Unknown job");
        }
        JsonObject area = find("areas", id(in, "areaid"));
        if (area == null || num(area, "CityID") != num(shop(num(job, "ShopID")), "CityID")) {
            return status(false, "Choose an area of the job's city");
        }
        job.add("B2BVisit", new Gson().toJsonTree(in));
        change("B2B visit recorded for job " + num(job, "JobID") + ": " + in);
        return status(true, "Job done");
    }

    private JsonObject order(Map<String, String> in) {
        JsonObject job = officersJob(in);
        if (job == null) {
            return status(false, "Unknown job " + in.get("jobid"));
        }
        job.add("Order", new Gson().toJsonTree(in));
        change("order stored for job " + num(job, "JobID") + ": " + in);
        return status(true, "Order saved for job " + num(job, "JobID"));
    }

    private JsonObject retailerDetail(int retailerId) {
        JsonObject shop = retailerId == 0 ? new JsonObject() : shop(retailerId);
        if (shop == null) {
            throw new NotFound("Retailer " + retailerId + " not found");
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("RetailerID", retailerId);
        for (String key : new String[]{"ShopName", "PersonName", "ContactNo", "Phone2", "Address", "BankName", "BankName2", "AccountNo", "AccountNo2"}) {
            detail.addProperty(key, str(shop, key.equals("ShopName") ? "Name" : key));
        }
        for (String key : new String[]{"DealerID", "CityID", "AreaID", "ZoneID"}) {
            detail.addProperty(key, num(shop, key));
        }
        return wrap("RetailerInfo", detail);
    }

    private JsonObject verify(Map<String, String> in) {
        JsonObject officer = officerByToken(in.get("token"));
        JsonObject shop = shop(id(in, "retailerid"));
        if (officer == null || shop == null || num(shop, "SalesOfficerID") != num(officer, "ID")) {
            return status(false, "Retailer not found for this officer");
        }
        shop.addProperty("IsVerified", "true");
        change("shop " + num(shop, "ID") + " verified");
        return status(true, "Verified");
    }

    /** A proposed shop (shop null) or a retailer's new details (an unknown RetailerID adds one). */
    private JsonObject saveDetails(Map<String, String> in, JsonObject shop) {
        if (officer(in) == null) {
            return status(false, "Unknown officer or token");
        }
        in.put("name", in.get("shopname"));
        for (String key : new String[]{"name", "personname", "contactno", "address"}) {
            if (in.get(key) == null || in.get(key).trim().isEmpty()) {
                return status(false, "The " + key + " is required");
            }
        }
        if (find("shops", id(in, "dealerid")) == null || find("cities", id(in, "cityid")) == null || find("areas", id(in, "areaid")) == null) {
            return status(false, "Choose the dealer, city and area");
        }
        boolean added = shop == null;
        if (added) {
            shop = new JsonObject();
            shop.addProperty("ID", 2000 + list("shops").size());
            shop.addProperty("Type", "R");
            shop.addProperty("IsVerified", "false");
            list("shops").add(shop);
        }
        if (in.containsKey("lattitude")) {
            shop.addProperty("Location", in.get("lattitude") + "," + in.get("longitude"));
        }
        for (String key : new String[]{"SalesOfficerID", "DealerID", "CityID", "AreaID", "ZoneID"}) {
            shop.addProperty(key, id(in, key.toLowerCase()));
        }
        for (String key : new String[]{"Name", "PersonName", "ContactNo", "Phone2", "Address", "BankName", "BankName2", "AccountNo", "AccountNo2", "LocationName"}) {
            if (in.containsKey(key.toLowerCase())) {
                shop.addProperty(key, in.get(key.toLowerCase()));
            }
        }
        change((added ? "shop added: " : "shop updated: ") + shop);
        return status(true, added ? "Shop request received" : "Retailer details saved");
    }

    private JsonObject updateLocation(Map<String, String> in) {
        JsonObject officer = officer(in);
        JsonObject shop = shop(id(in, "retailerid"));
        if (officer == null || shop == null || num(shop, "SalesOfficerID") != num(officer, "ID")) {
            return status(false, "Shop not found for this officer");
        }
        shop.addProperty("Location", Double.parseDouble(in.get("lattitude")) + "," + Double.parseDouble(in.get("longitude")));
        shop.addProperty("LocationName", in.get("locationname"));
        shop.remove("Reset");
        change("location of shop " + num(shop, "ID") + " is " + str(shop, "Location") + " (" + in.get("locationname") + ")");
        return status(true, "Location updated");
    }

    private JsonObject qrCode(Map<String, String> in) {
        in.put("salesofficerid", in.get("saleofficerid"));
        JsonObject officer = officer(in);
        JsonObject shop = shop(id(in, "retailerid"));
        if (officer == null || shop == null || num(shop, "SalesOfficerID") != num(officer, "ID")) {
            return status(false, "Shop not found for this officer");
        }
        if (in.get("qrcode") == null || in.get("qrcode").isEmpty()) {
            return status(false, "The QR code is required");
        }
        JsonObject submission = new JsonObject();
        submission.addProperty("SalesOfficerID", num(officer, "ID"));
        submission.addProperty("ShopID", num(shop, "ID"));
        submission.addProperty("QrCode", in.get("qrcode"));
        submission.addProperty("Remarks", in.get("remarks"));
        list("qrcodes").add(submission);
        shop.addProperty("QrCode", in.get("qrcode"));
        change("QR code stored: " + submission);
        return status(true, "QR code saved");
    }

    private JsonObject saveCash(Map<String, String> in) {
        JsonObject dealer = officersDealer(in);
        if (dealer == null) {
            return status(false, "Dealer not found for this officer");
        }
        if (Double.parseDouble(in.get("amount")) <= 0 || !in.get("receipttypeid").matches("[12]")) {
            return status(false, "Give a cash or cheque receipt of a positive amount");
        }
        if (!dealer.has("CashReceipts")) {
            dealer.add("CashReceipts", new JsonArray());
        }
        dealer.getAsJsonArray("CashReceipts").add(new Gson().toJsonTree(in));
        change("cash receipt stored for dealer " + num(dealer, "ID") + ": " + in);
        return status(true, "Receipt of " + in.get("amount") + " saved for " + str(dealer, "Name"));
    }

    private JsonObject saveBirthday(Map<String, String> in) {
        JsonObject dealer = officersDealer(in);
        if (dealer == null) {
            return status(false, "Dealer not found for this officer");
        }
        dealer.add("BirthdayRecord", new Gson().toJsonTree(in));
        change("birthday record stored for dealer " + num(dealer, "ID") + ": " + in);
        return status(true, "Birthday of " + str(dealer, "Name") + " recorded");
    }

    /** Remarks on a to-do or complaint: owner is the record's key that must match the officer. */
    private JsonObject remarks(Map<String, String> in, JsonObject item, String owner, String what) {
        in.put("salesofficerid", in.get("updatedby"));
        JsonObject officer = officer(in);
        String ownerKey = owner.equals("RegionalHeadID") ? "RegionalHeadID" : "ID";
        if (officer == null || item == null || num(item, owner) != num(officer, ownerKey)) {
            return status(false, "The " + what + " is not this officer's");
        }
        if (in.get("remarks") == null || in.get("remarks").trim().isEmpty()) {
            return status(false, "Remarks are required");
        }
        item.addProperty("Remarks", in.get("remarks"));
        item.addProperty("Status", 1);
        change(what + " " + item + " updated");
        return status(true, "Remarks saved");
    }

    /** The officer's shops of a type (D, R) that are reset ("reset"), have no location ("new") or any (null). */
    private JsonArray shops(int soId, String type, String which) {
        JsonArray shops = new JsonArray();
        for (JsonElement element : where("shops", "SalesOfficerID", soId)) {
            JsonObject shop = element.getAsJsonObject();
            boolean listed = which == null || (which.equals("reset") ? shop.has("Reset") : !shop.has("Location"));
            if (str(shop, "Type").equalsIgnoreCase(type) && listed) {
                JsonObject item = copy(shop, "ID", "Name", "IsVerified");
                item.add("ShopName", shop.get("Name"));
                shops.add(item);
            }
        }
        return shops;
    }

    /** Cities of a dealer's shops, or of an officer's. */
    private JsonArray cities(int dealerOrOfficer) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonElement element : list("shops")) {
            JsonObject shop = element.getAsJsonObject();
            if ((num(shop, "ID") == dealerOrOfficer && str(shop, "Type").equals("D")) || num(shop, "DealerID") == dealerOrOfficer
                    || num(shop, "SalesOfficerID") == dealerOrOfficer) {
                ids.add(num(shop, "CityID"));
            }
        }
        JsonArray cities = new JsonArray();
        for (int id : ids) {
            cities.add(find("cities", id));
        }
        return cities;
    }

    private JsonArray areas(int cityId) {
        return where("areas", "CityID", cityId);
    }

    /** The officer's dealers whose birthday falls within the coming days. */
    private JsonArray birthdays(int soId) {
        JsonArray dealers = new JsonArray();
        for (JsonElement element : shops(soId, "D", null)) {
            JsonObject dealer = shop(num(element, "ID"));
            if (dealer.has("Birthday")) {
                LocalDate birthday = LocalDate.parse(str(dealer, "Birthday")).withYear(today.getYear());
                if (birthday.isBefore(today)) {
                    birthday = birthday.plusYears(1);
                }
                if (birthday.isBefore(today.plusDays(COMING_DAYS))) {
                    dealers.add(copy(dealer, "ID", "Name", "Birthday"));
                }
            }
        }
        return dealers;
    }

    private JsonObject officersJob(Map<String, String> in) {
        JsonObject officer = officer(in);
        JsonObject job = find("jobs", id(in, "jobid"));
        return officer != null && job != null && num(job, "SalesOfficerID") == num(officer, "ID") ? job : null;
    }

    private JsonObject officersDealer(Map<String, String> in) {
        JsonObject officer = officer(in);
        JsonObject dealer = shop(id(in, "dealerid"));
        return officer != null && dealer != null && str(dealer, "Type").equals("D") && num(dealer, "SalesOfficerID") == num(officer, "ID") ? dealer : null;
    }

    /** The officer named by SalesOfficerID, when the request's token is that officer's. */
    private JsonObject officer(Map<String, String> in) {
        JsonObject officer = officerByToken(in.get("token"));
        return officer != null && num(officer, "ID") == id(in, "salesofficerid") ? officer : null;
    }

    private JsonObject officerByToken(String token) {
        for (JsonElement officer : list("officers")) {
            if (str(officer.getAsJsonObject(), "Token").equals(token)) {
                return officer.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject shop(int id) {
        return find("shops", id);
    }

    private JsonObject find(String listName, int id) {
        String idKey = listName.equals("jobs") ? "JobID" : listName.equals("todos") ? "TodoID" : listName.equals("complaints") ? "ComplaintID" : "ID";
        for (JsonElement item : list(listName)) {
            if (num(item, idKey) == id) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray where(String listName, String key, int value) {
        JsonArray found = new JsonArray();
        for (JsonElement item : list(listName)) {
            if (num(item, key) == value) {
                found.add(item);
            }
        }
        return found;
    }

    private JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    private static int pending(JsonArray items) {
        int count = 0;
        for (JsonElement item : items) {
            count += num(item, "Status") == 0 ? 1 : 0;
        }
        return count;
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static void change(String line) {
        System.out.println("stand-in: " + line);
    }

    /** Query or form fields, and JSON body members, by lower-cased name. */
    private static Map<String, String> fields(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] kv = pair.split("=", 2);
                fields.put(decode(kv[0]).toLowerCase(), kv.length > 1 ? decode(kv[1]).trim() : "");
            }
        }
        return fields;
    }

    private static Map<String, String> body(HttpExchange exchange) throws IOException {
        Scanner scanner = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
        String text = scanner.hasNext() ? scanner.next() : "";
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("json")) {
            return fields(text);
        }
        Map<String, String> fields = new HashMap<>();
        for (Map.Entry<String, JsonElement> member : new JsonParser().parse(text).getAsJsonObject().entrySet()) {
            if (!member.getValue().isJsonNull()) {
                fields.put(member.getKey().toLowerCase(), member.getValue().getAsString());
            }
        }
        return fields;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static int id(Map<String, String> in, String key) {
        String value = in.get(key);
        return value == null || !value.matches("-?[0-9.]+") ? 0 : (int) Double.parseDouble(value);
    }

    private static int num(JsonElement item, String key) {
        JsonElement value = item == null ? null : item.getAsJsonObject().get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    private static String str(JsonObject item, String key) {
        JsonElement value = item.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            to.add(key, from.get(key));
        }
        return to;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject root = new JsonObject();
        root.add(key, value);
        return root;
    }

    private static JsonArray array(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    private static JsonObject status(boolean success, String message) {
        JsonObject status = new JsonObject();
        status.addProperty("code", success ? "200" : "400");
        status.addProperty("message", message);
        return wrap("status", status);
    }

    /** Answered as HTTP 404 with {"text": message}. */
    private static class NotFound extends RuntimeException {
        NotFound(String message) {
            super(message);
        }
    }

    private static JsonObject text(String message) {
        JsonObject text = new JsonObject();
        text.addProperty("text", message);
        return text;
    }
}
