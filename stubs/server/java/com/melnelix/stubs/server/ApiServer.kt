// Stand-in of the app's API server: answers the endpoints of the app's Retrofit services from
// in-memory state seeded from server-seed.json, and serves the files its answers link to.
package com.melnelix.stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.SecureRandom
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Listens on loopback. [start] returns the base URL (`http://127.0.0.1:<port>/`). URLs in answers
 * are built from the request's Host header, so they point back at this server.
 */
class ApiServer(seedJson: String = defaultSeed()) {
    private val seed = seedFormat.decodeFromString(Seed.serializer(), seedJson)
    private val lock = Any()
    private val collections = seed.collections.toMutableList()
    private val followups = seed.followups.toMutableList()
    private val grants = HashMap<String, Grant>()
    private val refreshTokens = HashMap<String, Int>()
    private val bundleData = HashMap<String, String>()
    private val devices = mutableListOf<Pair<Int, JsonObject>>()
    private val events = mutableListOf<Pair<Int, String>>()
    private val emails = mutableListOf<Pair<Int, JsonObject>>()
    private val passwordResets = mutableListOf<String>()
    private val files = HashMap<String, ByteArray>()
    private val imageNames = (seed.media.map { it.thumb } + seed.categories.flatMap { listOf(it.thumb, it.background) } +
        seed.carousel.flatMap { listOf(it.image, it.phoneImage) } +
        seed.themes.flatMap { listOf(it.logo, it.brightLogo, it.image, it.backgroundImage) }).filterNotNull().toSet()
    private val routes = mutableListOf<Route>()
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    /** Device registrations, events and e-mails received, each with the id of the user who sent it. */
    val recordedDevices get() = synchronized(lock) { devices.toList() }
    val recordedEvents get() = synchronized(lock) { events.toList() }
    val recordedEmails get() = synchronized(lock) { emails.toList() }
    val recordedPasswordResets get() = synchronized(lock) { passwordResets.toList() }

    /** When the last request arrived, in ms since the epoch. */
    @Volatile var lastRequestAt = 0L
        private set

    val port: Int get() = server?.address?.port ?: -1
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    fun start(port: Int = 0): String {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        executor = Executors.newCachedThreadPool { r -> Thread(r, "api-stand-in").apply { isDaemon = true } }
        s.executor = executor
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        return baseUrl
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
    }

    // ---------------------------------------------------------------- plumbing

    private class HttpError(val status: Int, val code: String, message: String) : Exception(message)
    private class Reply(val status: Int, val body: ByteArray, val type: String, val location: String? = null)
    private class Route(val method: String, pattern: String, val auth: Boolean, val handle: (Call) -> Reply) {
        val parts = pattern.split('/').filter { it.isNotEmpty() }
        fun match(path: List<String>): Map<String, String>? {
            if (path.size != parts.size) return null
            val params = HashMap<String, String>()
            parts.forEachIndexed { i, p -> if (p.startsWith("{")) params[p.trim('{', '}')] = path[i] else if (p != path[i]) return null }
            return params
        }
    }

    private class Call(val base: String, val query: Map<String, List<String>>, val body: ByteArray, val params: Map<String, String>) {
        lateinit var user: User
        lateinit var account: Account
        lateinit var token: String
        val form by lazy { parseQuery(body.decodeToString()) }
        fun q(name: String) = query[name]?.firstOrNull()
        fun qInt(name: String) = q(name)?.let { it.toIntOrNull() ?: fail(400, "invalid_request", "$name must be a number") }
        fun f(name: String) = form[name]?.firstOrNull()
        fun p(name: String) = params.getValue(name)
        fun pInt(name: String) = p(name).toIntOrNull() ?: fail(404, "not_found", "No such $name: ${p(name)}")
        fun json() = runCatching { Json.parseToJsonElement(body.decodeToString()) as JsonObject }
            .getOrElse { fail(400, "invalid_request", "Body must be a JSON object") }
        /** Resolves a seed URL: one starting with / is on this server. */
        fun url(s: String?) = s?.let { if (it.startsWith("/")) base + it.drop(1) else it }
        fun img(name: String?) = name?.let { base + "files/img/" + enc(it) }
    }

    private fun route(method: String, pattern: String, auth: Boolean = true, handle: (Call) -> Reply) {
        routes += Route(method, pattern, auth, handle)
    }

    private fun handle(ex: HttpExchange) {
        lastRequestAt = System.currentTimeMillis()
        val reply = try {
            val body = ex.requestBody.readBytes()
            synchronized(lock) { dispatch(ex, body) }
        } catch (e: HttpError) {
            errorReply(e.status, e.code, e.message.orEmpty())
        } catch (e: IllegalArgumentException) {
            errorReply(400, "invalid_request", e.message.orEmpty())
        } catch (e: Exception) {
            errorReply(500, "server_error", e.toString())
        }
        ex.responseHeaders.add("Content-Type", reply.type)
        reply.location?.let { ex.responseHeaders.add("Location", it) }
        val noBody = reply.body.isEmpty() || ex.requestMethod == "HEAD"
        ex.sendResponseHeaders(reply.status, if (noBody) -1 else reply.body.size.toLong())
        if (!noBody) ex.responseBody.use { it.write(reply.body) } else ex.close()
    }

    private fun dispatch(ex: HttpExchange, body: ByteArray): Reply {
        val path = ex.requestURI.rawPath.split('/').filter { it.isNotEmpty() }.map { URLDecoder.decode(it, "UTF-8") }
        val method = if (ex.requestMethod == "HEAD") "GET" else ex.requestMethod
        val matching = routes.filter { it.match(path) != null }
        if (matching.isEmpty()) fail(404, "not_found", "No endpoint at /${path.joinToString("/")}")
        val route = matching.firstOrNull { it.method == method } ?: fail(405, "method_not_allowed", "$method not allowed here")
        val host = ex.requestHeaders.getFirst("Host") ?: "127.0.0.1:$port"
        val call = Call("http://$host/", parseQuery(ex.requestURI.rawQuery.orEmpty()), body, route.match(path)!!)
        if (route.auth) {
            val token = ex.requestHeaders.getFirst("Authorization")?.trim()?.let { h ->
                var t = h
                while (t.startsWith("Bearer ", ignoreCase = true)) t = t.substring(7).trim()
                t
            }?.takeIf { it.isNotEmpty() } ?: call.q("access_token")
            val grant = token?.let { grants[it] }
            if (grant == null || grant.expiresAt < System.currentTimeMillis()) fail(401, "invalid_token", "Missing, unknown or expired access token")
            call.token = token!!
            call.user = seed.users.first { it.id == grant.userId }
            call.account = seed.accounts.first { it.id == grant.accountId }
        }
        return route.handle(call)
    }

    // ---------------------------------------------------------------- lookups

    private fun accountOf(u: User) = seed.accounts.first { it.id == u.accountId }
    private fun userName(id: Int) = seed.users.find { it.id == id }?.let { "${it.firstName} ${it.lastName}" }
    private fun category(id: Int) = seed.categories.find { it.id == id }
    private fun groupsOf(a: Account) = seed.groups.filter { it.accountId == a.id }
    private fun mediaOf(a: Account) = seed.media.filter { it.accountId == a.id }
    private fun tagsOf(m: Media) = seed.tagTypes.flatMap { it.tags }.filter { it.id in m.tags }.map { it.name }
    private fun categoryName(m: Media) = m.categories.firstNotNullOfOrNull { category(it.category)?.name }.orEmpty()
    private fun inGroups(m: Media, groupIds: Set<Int>) = m.categories.any { category(it.category)?.groupId in groupIds }
    private fun fileSize(m: Media) = m.file?.let { fileBytes(it, m.title).size } ?: 0
    private fun groupSize(g: Group) = seed.media.filter { inGroups(it, setOf(g.id)) }.sumOf { fileSize(it).toLong() }
    private fun visibleCollections(c: Call) =
        collections.filter { it.accountId == c.account.id && (it.authorId == c.user.id || it.shared) }

    private fun issueToken(u: User): JsonObject {
        val token = randomToken()
        grants[token] = Grant(u.id, u.accountId, System.currentTimeMillis() + TOKEN_TTL_S * 1000)
        val refresh = randomToken().also { refreshTokens[it] = u.id }
        return obj("access_token" to token, "token_type" to "Bearer", "expires_in" to TOKEN_TTL_S, "refresh_token" to refresh)
    }

    private fun passwordUser(c: Call, accountId: Int?): User {
        if (c.f("grant_type") != "password") fail(400, "unsupported_grant_type", "grant_type must be password")
        if (c.f("client_id").isNullOrBlank() || c.f("client_secret").isNullOrBlank()) fail(401, "invalid_client", "client_id and client_secret are required")
        val username = c.f("username") ?: fail(400, "invalid_request", "username is required")
        val password = c.f("password") ?: fail(400, "invalid_request", "password is required")
        return seed.users.find { it.username.equals(username, true) && it.password == password && (accountId == null || it.accountId == accountId) }
            ?: fail(401, "invalid_grant", "Wrong username or password")
    }

    // ---------------------------------------------------------------- JSON of the DTOs

    private fun accountJson(a: Account) = obj(
        "id" to a.id, "name" to a.name,
        "default_download_option" to obj("downloadAllContent" to a.downloadAllContent, "downloadAsIGo" to a.downloadAsIGo),
        "account_settings" to a.settings,
    )

    private fun userJson(u: User) = obj(
        "id" to u.id, "first_name" to u.firstName, "last_name" to u.lastName, "phone_number" to u.phoneNumber,
        "email" to u.email, "company" to u.company, "position" to u.position, "bio" to u.bio,
    )

    private fun categoryJson(c: Call, cat: Category) = obj(
        "id" to cat.id, "group_id" to cat.groupId, "parent_id" to cat.parentId, "name" to cat.name,
        "description" to cat.description, "sort" to cat.sort, "thumb" to c.img(cat.thumb),
        "thumb_bytes" to (cat.thumb?.let { fileBytes(it, it).size } ?: 0), "background" to c.img(cat.background),
        "vpt" to cat.vptUrl?.let { obj("product" to obj("publicUrl" to c.url(it))) },
    )

    private fun mediaJson(c: Call, m: Media) = obj(
        "id" to m.id, "title" to m.title, "app_notes" to m.notes,
        "categories" to m.categories.mapNotNull { p -> category(p.category)?.let { obj("id" to it.id, "group_id" to it.groupId, "sort" to p.sort) } },
        "tag_objects" to m.tags.map { obj("id" to it) },
        "followup_templates" to m.templates,
        "file" to obj(
            "key" to m.file?.substringBeforeLast('.').orEmpty(), "name" to m.file.orEmpty(),
            "ext" to m.file?.substringAfterLast('.', "").orEmpty(),
            "path" to if (m.file == null) "" else "${c.base}files/media/${m.id}", "size" to fileSize(m),
        ),
        "thumb_url" to c.img(m.thumb), "thumb_bytes" to (m.thumb?.let { fileBytes(it, it).size } ?: 0),
        "link" to c.url(m.link), "website" to c.url(m.website), "created" to m.created, "updated" to m.updated,
        "downloadable" to m.downloadable, "available_offline" to if (m.availableOffline) 1 else 0,
        "subject" to m.subject, "to" to m.to,
        "external_access_options" to m.access?.let {
            obj("share" to it.share, "download" to it.download, "print" to it.print, "addToPresentation" to it.addToPresentation)
        },
    )

    private fun actionJson(c: Call, a: Action) = obj(
        "text" to a.text, "asset_id" to a.mediaId, "agenda_guid" to a.agendaGuid, "notification_id" to a.notificationId,
        "external_url" to c.url(a.url), "details" to a.categoryId?.let { obj("category_id" to it) },
    )

    private fun collectionJson(col: Collection) = obj(
        "account_id" to col.accountId, "group_ids" to col.groupIds, "guid" to col.guid, "name" to col.name,
        "description" to col.description, "author_id" to col.authorId, "author" to userName(col.authorId),
        "created_on" to col.createdOn, "media" to col.media, "media_sort" to col.mediaSort,
        "categories" to col.categories, "category_sort" to col.categorySort, "deleted" to col.deleted, "local" to col.local,
    )

    private fun followupJson(f: Followup) = obj(
        "guid" to f.guid, "archived" to f.archived, "deleted" to f.deleted, "disabled" to f.disabled,
        "invitedCount" to f.invitedCount,
        "last_activity" to f.lastActivity?.let {
            obj("user" to it.user, "action" to it.action, "media_ext" to it.mediaExt, "timestamp" to it.timestamp, "media_title" to it.mediaTitle)
        },
        "owner" to userName(f.ownerId), "title" to f.title, "created" to f.created,
        "userlist" to f.visitors.map { obj("email" to it.email, "location" to it.location, "last_activity" to it.lastActivity) },
    )

    private fun themeJson(c: Call, t: Theme) = obj(
        "account_id" to t.accountId, "theme_id" to t.id, "group_id" to t.groupId, "category_id" to t.categoryId,
        "bright_logo" to c.img(t.brightLogo), "category_shape" to t.categoryShape, "copy" to null, "copy_heading" to null,
        "images" to null, "is_account_theme" to t.isAccountTheme, "layout_view" to t.layoutView, "media_shape" to t.mediaShape,
        "message_of_the_day" to t.messageOfTheDay, "microsite_bg" to null, "platform" to t.platform, "color" to t.color,
        "tertiary_color" to t.tertiaryColor, "secondary_color" to t.secondaryColor, "logo" to c.img(t.logo),
        "image" to c.img(t.image), "background_image" to c.img(t.backgroundImage), "followup_bg" to null,
        "followup_landing_page" to null, "settings_bg" to null, "whatsnew_bg" to null, "agenda_bg" to null, "library_bg" to null,
        "microlearning_theme" to t.microLearningName?.let {
            obj("microlearningName" to it, "themeColor" to t.microLearningColor, "themeLogo" to c.img(t.logo))
        },
    )

    /** Reads a collection request; keys without a wire name in the DTO are also taken under their Kotlin names. */
    private fun collectionFrom(c: Call, b: JsonObject, guid: String, old: Collection?): Collection {
        val media = b.ints("medias", "mediaIds")
        val categories = b.ints("categories", "categoryIds")
        val unknownMedia = media - mediaOf(c.account).map { it.id }.toSet()
        val unknownCategories = categories - seed.categories.filter { cat -> groupsOf(c.account).any { it.id == cat.groupId } }.map { it.id }.toSet()
        if (unknownMedia.isNotEmpty()) fail(400, "invalid_request", "Unknown media $unknownMedia")
        if (unknownCategories.isNotEmpty()) fail(400, "invalid_request", "Unknown categories $unknownCategories")
        val groupId = b.int("group_id", "groupId")?.takeIf { gid -> gid > 0 && groupsOf(c.account).any { it.id == gid } }
        return Collection(
            guid = guid, accountId = c.account.id, authorId = old?.authorId ?: c.user.id,
            name = b.str("title", "name") ?: old?.name ?: fail(400, "invalid_request", "title is required"),
            description = b.str("description"),
            groupIds = (old?.groupIds.orEmpty() + listOfNotNull(groupId)).distinct(),
            media = media, mediaSort = b.sortMap("media_sort", "mediaSort"),
            categories = categories, categorySort = b.sortMap("category_sort", "categorySort"),
            createdOn = old?.createdOn ?: now(),
            deleted = b.bool("deleted", "isDeleted") ?: false, local = b.bool("local", "isLocal") ?: false,
            shared = b.bool("shared") ?: old?.shared ?: false,
        )
    }

    private fun requestGuid(b: JsonObject, vararg keys: String): String {
        val guid = b.str(*keys) ?: fail(400, "invalid_request", "guid is required")
        runCatching { UUID.fromString(guid) }.getOrElse { fail(400, "invalid_request", "guid is not a UUID: $guid") }
        return guid.lowercase()
    }

    // ---------------------------------------------------------------- endpoints

    init {
        route("GET", "", auth = false) { ok(obj("service" to "api stand-in", "accounts" to seed.accounts.size)) }

        // --- sign-in (AuthenticationService, AccountService, PasswordResetService, IdpService, UserService.getSsoConfigurations)
        route("POST", "oauth/tokens", auth = false) { c ->
            val u = passwordUser(c, null)
            val matches = seed.users.filter { it.username.equals(u.username, true) && it.password == u.password }
            ok(matches.map { accountOf(it) }.distinct().map { a -> obj("subdomain" to a.subdomain, "account_company" to a.company, "viewer" to a.viewer) })
        }
        route("POST", "oauth/token", auth = false) { c ->
            if (c.f("grant_type") == "refresh_token") {
                val userId = c.f("refresh_token")?.let { refreshTokens.remove(it) } ?: fail(401, "invalid_grant", "Unknown refresh token")
                return@route ok(issueToken(seed.users.first { it.id == userId }))
            }
            val origin = c.f("origin") ?: fail(400, "invalid_request", "origin is required")
            val account = seed.accounts.find { it.subdomain.equals(origin, true) } ?: fail(400, "invalid_request", "Unknown origin $origin")
            ok(issueToken(passwordUser(c, account.id)))
        }
        route("GET", "2/accounts/show.json") { c ->
            val id = c.q("id").orEmpty()
            if (id.isNotEmpty() && id != c.account.id.toString()) fail(403, "forbidden", "Token is not valid for account $id")
            ok(obj("account" to accountJson(c.account), "user" to obj("users_id" to c.user.id, "account_id" to c.account.id)))
        }
        route("POST", "forgotPassword", auth = false) { c ->
            val email = c.f("email") ?: fail(400, "invalid_request", "email is required")
            if (seed.users.none { it.email.equals(email, true) || it.username.equals(email, true) }) fail(404, "not_found", "No user with e-mail $email")
            passwordResets += email
            ok(obj())
        }
        route("GET", "idp/{subdomain}", auth = false) { c ->
            val a = seed.accounts.find { it.subdomain.equals(c.p("subdomain"), true) && it.sso }
                ?: fail(404, "not_found", "No single sign-on for ${c.p("subdomain")}")
            ok(obj("subdomain" to a.subdomain, "url" to ssoUrl(c, a, null), "account_id" to a.id))
        }
        route("GET", "users/idp", auth = false) { c ->
            val email = c.q("email") ?: fail(400, "invalid_request", "email is required")
            val accounts = seed.users.filter { it.email.equals(email, true) }.map { accountOf(it) }.filter { it.sso }.distinct()
            ok(accounts.map { a -> obj("account_id" to a.id, "url" to ssoUrl(c, a, c.q("redirect_url")), "account_name" to a.name) })
        }
        // The identity provider's pages: a login form; a good login redirects with ?token=<access token>
        // to the redirect_url asked for, or else to the app's own redirect (its R.string.urlStartsWith).
        route("GET", "sso/{subdomain}", auth = false) { c ->
            val a = seed.accounts.find { it.subdomain.equals(c.p("subdomain"), true) && it.sso } ?: fail(404, "not_found", "No single sign-on here")
            html("Sign in to ${a.name}", ssoForm(c))
        }
        route("POST", "sso/{subdomain}", auth = false) { c ->
            val a = seed.accounts.find { it.subdomain.equals(c.p("subdomain"), true) && it.sso } ?: fail(404, "not_found", "No single sign-on here")
            val u = seed.users.find { it.accountId == a.id && it.username.equals(c.f("username"), true) && it.password == c.f("password") }
                ?: return@route html("Sign in to ${a.name}", "<p>Wrong username or password.</p>" + ssoForm(c), 401)
            val target = c.q("redirect_url") ?: "https://web.vendor.example/"
            val token = issueToken(u)["access_token"]!!.jsonPrimitive.content
            Reply(302, ByteArray(0), "text/html", target + (if ('?' in target) "&" else "?") + "token=" + enc(token))
        }

        // --- user (UserService)
        route("GET", "users/me") { c -> ok(userJson(c.user)) }
        route("GET", "users/{id}/next-gen") { c ->
            if (c.pInt("id") != c.user.id) fail(403, "forbidden", "Not your user")
            Reply(200, c.user.nextGen.toString().toByteArray(), JSON_TYPE)
        }
        route("PUT", "users/{id}/profile") { c ->
            if (c.pInt("id") != c.user.id) fail(403, "forbidden", "Not your user")
            c.f("email")?.let { if ('@' !in it) fail(400, "invalid_request", "email is not an e-mail address") }
            val u = c.user
            c.f("first_name")?.let { u.firstName = it }
            c.f("last_name")?.let { u.lastName = it }
            c.f("phone_number")?.let { u.phoneNumber = it }
            c.f("email")?.let { u.email = it }
            c.f("company")?.let { u.company = it }
            c.f("position")?.let { u.position = it }
            c.f("bio")?.let { u.bio = it }
            ok(obj("access_token" to c.token))
        }

        // --- library
        route("GET", "2/groups/list.json") { c ->
            val app = c.q("app").orEmpty()
            val groups = groupsOf(c.account).filter { app.isBlank() || it.id.toString() == app }
            ok(obj("groups" to groups.associate { g ->
                g.id.toString() to obj("id" to g.id, "name" to g.name, "description" to g.description, "size" to if (c.q("size") == "1") groupSize(g) else 0)
            }))
        }
        route("GET", "categories/list") { c ->
            val groupId = c.qInt("group_id")
            val groups = groupsOf(c.account)
            if (groupId != null && groups.none { it.id == groupId }) fail(404, "not_found", "No content group $groupId")
            val only = c.q("group_only") != "0" && groupId != null
            val categories = seed.categories.filter { cat -> groups.any { it.id == cat.groupId } && (!only || cat.groupId == groupId) }
            ok(obj("categories" to categories.associate { it.id.toString() to categoryJson(c, it) }))
        }
        route("GET", "media/list") { c ->
            val groupIds = c.query["group_ids"].orEmpty().mapNotNull { it.toIntOrNull() }.toSet()
            val languages = c.query["language"].orEmpty().toSet()
            ok(mediaOf(c.account).filter { m ->
                (languages.isEmpty() || m.language in languages) && (groupIds.isEmpty() || inGroups(m, groupIds))
            }.map { mediaJson(c, it) })
        }
        route("GET", "carousel") { c ->
            val groupId = c.qInt("group_id")
            ok(seed.carousel.filter { it.accountId == c.account.id && (c.q("all") == "1" || it.groupId == null || it.groupId == groupId) }.map { k ->
                obj(
                    "id" to k.id, "title" to k.title, "description" to k.description, "background_image" to c.img(k.image),
                    "phone_image" to c.img(k.phoneImage), "primary_action" to k.primary?.let { actionJson(c, it) },
                    "secondary_action" to k.secondary?.let { actionJson(c, it) },
                )
            })
        }
        route("GET", "tags") { c ->
            ok(seed.tagTypes.filter { it.accountId == c.account.id }.map { t ->
                obj("id" to t.id, "type" to t.type, "color" to t.color, "sort" to t.sort,
                    if (c.q("group") != "0") "tags" to t.tags.map { obj("id" to it.id, "name" to it.name) } else null)
            })
        }
        route("GET", "languages") { c ->
            ok(seed.languages.filter { it.id in c.account.languageIds }.map { l ->
                obj("id" to l.id, "code" to l.code, "name" to l.name, "short_name" to l.shortName, "iso_code" to l.isoCode, "required" to l.required)
            })
        }
        route("GET", "labels/{id}") { c ->
            val id = c.pInt("id")
            val language = seed.languages.find { it.id == id && id in c.account.languageIds } ?: fail(404, "not_found", "No language $id")
            ok(seed.labels[language.code].orEmpty().map { (k, v) -> obj("key" to k, "value" to v) })
        }
        route("GET", "themes") { c ->
            val os = c.q("os")
            val themes = seed.themes.filter { it.accountId == c.account.id && (it.platform == null || os == null || it.platform.equals(os, true)) }
            ok(obj("themes" to themes.associate { it.id.toString() to themeJson(c, it) }))
        }
        route("GET", "resources") { c ->
            ok(seed.resources.filter { (it.accountId == null || it.accountId == c.account.id) && (c.q("production") == "0" || it.production) }.map { r ->
                obj("key" to r.key, "url" to "${c.base}files/resources/${enc(r.fileName)}", "size" to fileBytes(r.fileName, r.key).size,
                    "type" to r.type, "fileName" to r.fileName)
            })
        }
        route("GET", "presentations") { c ->
            ok(seed.presentations.filter { it.userId == c.user.id }.map { p ->
                obj("id" to p.id, "user_id" to p.userId, "media_id" to p.mediaId, "name" to p.name, "created" to p.created, "updated" to p.updated)
            })
        }
        route("GET", "search/suggest") { c ->
            val q = c.q("q")?.trim().orEmpty()
            if (q.isEmpty()) fail(400, "invalid_request", "q is required")
            val groupId = c.qInt("group_id")?.takeIf { it > 0 }
            val hits = mediaOf(c.account).filter { m ->
                (groupId == null || inGroups(m, setOf(groupId))) && (m.title.contains(q, true) || tagsOf(m).any { it.contains(q, true) })
            }
            val mark = { s: String -> s.replace(Regex(Regex.escape(q), RegexOption.IGNORE_CASE)) { "<em>${it.value}</em>" } }
            ok(obj(
                "found" to hits.size.toString(), "start" to 0,
                "hit" to hits.map { m ->
                    obj("id" to m.id.toString(),
                        "fields" to obj("media_id" to listOf(m.id.toString()), "account_id" to listOf(m.accountId.toString()),
                            "title" to listOf(m.title), "tags" to tagsOf(m)),
                        "highlights" to obj("title" to mark(m.title), "tags" to mark(tagsOf(m).joinToString(", "))),
                        "category_name" to categoryName(m))
                },
                "tag_hits" to seed.tagTypes.filter { it.accountId == c.account.id }.flatMap { it.tags }.map { it.name }.filter { it.contains(q, true) },
                "title_hits" to hits.map { it.title }.filter { it.contains(q, true) },
                "title_and_category_name" to hits.map { listOf(it.title, categoryName(it)) },
            ))
        }

        // --- collections (CollectionService, CollectionLegacyService)
        route("GET", "agendas/list") { c ->
            val groupId = c.qInt("group_id")?.takeIf { it > 0 }
            ok(obj("agendas" to visibleCollections(c).filter { groupId == null || it.groupIds.isEmpty() || groupId in it.groupIds }.map { collectionJson(it) }))
        }
        route("GET", "2/agendas/list.json") { c -> ok(obj("agendas" to visibleCollections(c).map { collectionJson(it) })) }
        route("POST", "agendas") { c ->
            val b = c.json()
            val guid = requestGuid(b, "guid", "uuid")
            if (collections.any { it.guid.equals(guid, true) }) fail(409, "conflict", "Collection $guid exists already")
            collections += collectionFrom(c, b, guid, null)
            ok(obj())
        }
        route("PUT", "agendas") { c ->
            val b = c.json()
            val guid = requestGuid(b, "guid", "uuid")
            val index = collections.indexOfFirst { it.guid.equals(guid, true) && it.accountId == c.account.id }
            if (index < 0) fail(404, "not_found", "No collection $guid")
            if (collections[index].authorId != c.user.id) fail(403, "forbidden", "Only the author edits a collection")
            collections[index] = collectionFrom(c, b, collections[index].guid, collections[index])
            ok(obj())
        }

        // --- notifications
        route("GET", "notifications/list") { c ->
            ok(seed.notifications.filter { it.accountId == c.account.id }.sortedByDescending { it.sentOn }.map { n ->
                obj("id" to n.id, "message" to n.message, "dark_message" to n.darkMessage, "subject" to n.subject,
                    "url" to c.url(n.url), "dark_url" to c.url(n.darkUrl), "sent_on" to n.sentOn, "created_on" to n.createdOn,
                    "viewed" to if (c.user.id in n.viewedBy) 1 else 0, "author_id" to n.authorId)
            })
        }
        route("PUT", "notifications/{notification_id}/view") { c ->
            val id = c.pInt("notification_id")
            val n = seed.notifications.find { it.id == id && it.accountId == c.account.id } ?: fail(404, "not_found", "No notification $id")
            n.viewedBy += c.user.id
            ok(obj())
        }

        // --- follow-ups / sales rooms (DigitalSalesRoomService, EmailTemplateService, EmailService)
        route("GET", "followups") { c ->
            ok(followups.filter { it.accountId == c.account.id && (c.q("me") == "0" || it.ownerId == c.user.id) }.map { followupJson(it) })
        }
        route("POST", "followups/media") { c ->
            val b = c.json()
            val guid = requestGuid(b, "guid")
            val mediaIds = b.ints("media_ids")
            if (mediaIds.isEmpty()) fail(400, "invalid_request", "media_ids is empty")
            val unknown = mediaIds - mediaOf(c.account).map { it.id }.toSet()
            if (unknown.isNotEmpty()) fail(400, "invalid_request", "Unknown media $unknown")
            if (followups.any { it.guid.equals(guid, true) }) fail(409, "conflict", "Follow-up $guid exists already")
            val title = b.str("title", "name")?.takeIf { it.isNotBlank() } ?: "Untitled Followup"
            followups += Followup(guid, c.account.id, c.user.id, title, now(), mediaIds, privacy = b.str("privacy_setting") ?: "PUBLIC")
            ok(obj("url" to "${c.base}f/$guid"))
        }
        route("PUT", "followups/{guid}") { c ->
            val inactive = c.json().int("inactive") ?: fail(400, "invalid_request", "inactive is required")
            val f = followups.find { it.guid.equals(c.p("guid"), true) && it.accountId == c.account.id } ?: fail(404, "not_found", "No follow-up ${c.p("guid")}")
            if (f.ownerId != c.user.id) fail(403, "forbidden", "Only the owner changes a follow-up")
            f.archived = if (inactive != 0) 1 else 0
            ok(obj())
        }
        route("GET", "followup-templates") { c ->
            ok(seed.templates.filter { it.accountId == c.account.id }.map { t ->
                obj("id" to t.id, "account_id" to t.accountId, "author_id" to t.authorId, "title" to t.title, "subject" to t.subject,
                    "message" to t.message, "plaintext" to t.plaintext, "is_default" to t.isDefault)
            })
        }
        route("GET", "token") { c -> ok(obj("followupCount" to followups.count { it.ownerId == c.user.id }, "tokenCount" to c.user.tokenCount)) }
        route("POST", "send/email") { c ->
            val b = c.json()
            if (b.str("to")?.contains('@') != true) fail(400, "invalid_request", "to must be an e-mail address")
            if (b.str("subject") == null) fail(400, "invalid_request", "subject is required")
            emails += c.user.id to b
            ok(obj())
        }
        route("GET", "send/email") { c -> ok(emails.filter { it.first == c.user.id }.map { it.second }) }
        // The page a share link opens.
        route("GET", "f/{guid}", auth = false) { c ->
            val f = followups.find { it.guid.equals(c.p("guid"), true) } ?: fail(404, "not_found", "No such follow-up")
            if (f.archived == 1 || f.deleted == 1) return@route html(f.title, "<p>This follow-up is no longer available.</p>", 410)
            html(f.title, "<p>Shared by ${esc(userName(f.ownerId).orEmpty())}</p><ul>" + f.media.mapNotNull { id -> seed.media.find { it.id == id } }.joinToString("") { m ->
                val href = m.file?.let { "${c.base}files/media/${m.id}/${enc(it)}" } ?: c.url(m.link ?: m.website).orEmpty()
                "<li><a href=\"${esc(href)}\">${esc(m.title)}</a></li>"
            } + "</ul>")
        }

        // --- devices, events (DeviceService, EventService)
        route("POST", "devices") { c ->
            val b = c.json()
            val deviceToken = b.str("device_token") ?: fail(400, "invalid_request", "device_token is required")
            devices.removeAll { it.first == c.user.id && it.second.str("device_token") == deviceToken }
            devices += c.user.id to b
            ok(obj())
        }
        route("GET", "devices") { c -> ok(devices.filter { it.first == c.user.id }.map { it.second }) }
        route("POST", "events") { c ->
            events += c.query["events"].orEmpty().map { c.user.id to it }
            ok(obj())
        }
        route("GET", "events") { c -> ok(events.filter { it.first == c.user.id }.map { it.second }) }

        // --- data a web bundle keeps through GenericHttpRequestService (any JSON per user and key)
        route("GET", "bundle-data/{key}") { c ->
            Reply(200, (bundleData["${c.user.id}/${c.p("key")}"] ?: fail(404, "not_found", "No data for ${c.p("key")}")).toByteArray(), JSON_TYPE)
        }
        for (method in listOf("PUT", "POST")) route(method, "bundle-data/{key}") { c ->
            val text = c.body.decodeToString()
            runCatching { Json.parseToJsonElement(text) }.getOrElse { fail(400, "invalid_request", "Body must be JSON") }
            bundleData["${c.user.id}/${c.p("key")}"] = text
            Reply(200, text.toByteArray(), JSON_TYPE)
        }
        route("DELETE", "bundle-data/{key}") { c ->
            bundleData.remove("${c.user.id}/${c.p("key")}") ?: fail(404, "not_found", "No data for ${c.p("key")}")
            ok(obj())
        }

        // --- files the answers link to (no token: the app's downloader sends none)
        route("GET", "files/media/{id}/{name}", auth = false) { c ->
            val m = seed.media.find { it.id == c.pInt("id") && it.file == c.p("name") } ?: fail(404, "not_found", "No such file")
            file(m.file!!, m.title)
        }
        route("GET", "files/bundles/{id}/index.html", auth = false) { c ->
            val m = seed.media.find { it.id == c.pInt("id") && it.website != null } ?: fail(404, "not_found", "No such bundle")
            file("index.html", m.title)
        }
        route("GET", "files/img/{name}", auth = false) { c ->
            if (c.p("name") !in imageNames) fail(404, "not_found", "No such image")
            file(c.p("name"), c.p("name"))
        }
        route("GET", "files/resources/{name}", auth = false) { c ->
            val name = c.p("name")
            val r = seed.resources.find { it.fileName == name || it.fileName.substringBeforeLast('.') + ".html" == name } ?: fail(404, "not_found", "No such resource")
            file(name, r.key)
        }
        route("GET", "portal/{page}", auth = false) { c -> html("Portal: ${c.p("page")}", "<p>Stand-in page for ${esc(c.p("page"))}.</p>") }
    }

    private fun ssoUrl(c: Call, a: Account, redirect: String?) =
        "${c.base}sso/${a.subdomain}" + (redirect?.let { "?redirect_url=" + enc(it) } ?: "")

    private fun ssoForm(c: Call) =
        "<form method=\"post\"><input name=\"username\" placeholder=\"E-mail\"><input name=\"password\" type=\"password\">" +
            "<button type=\"submit\">Sign in</button></form>"

    // ---------------------------------------------------------------- generated files

    /** Small valid bytes for a file name, by its extension; the same name and title give the same bytes. */
    private fun fileBytes(name: String, title: String): ByteArray = files.getOrPut("$name|$title") {
        when (name.substringAfterLast('.', "").lowercase()) {
            "pdf" -> pdf(title)
            "png", "jpg", "jpeg", "gif", "webp" -> Base64.getDecoder().decode(PNG)
            "mp3", "m4a" -> ByteArray(417 * 8).also { b -> for (i in b.indices step 417) { b[i] = -1; b[i + 1] = -5; b[i + 2] = -112; b[i + 3] = 100 } }
            "mp4", "m4v", "mov" -> Base64.getDecoder().decode(MP4)
            "zip" -> zip("index.html" to page(title, "<p>Web bundle of ${esc(title)}.</p>"), "readme.txt" to "$title\n")
            "docx", "xlsx", "pptx" -> zip("[Content_Types].xml" to CONTENT_TYPES, "docProps/title.txt" to title)
            "html", "htm" -> page(title, "<p>${esc(title)}</p>")
            "igs" -> igs(title)
            else -> "$title ($name)\n".toByteArray()
        }
    }

    private fun file(name: String, title: String): Reply {
        val type = when (name.substringAfterLast('.', "").lowercase()) {
            "pdf" -> "application/pdf"; "png" -> "image/png"; "mp3" -> "audio/mpeg"; "mp4" -> "video/mp4"
            "zip" -> "application/zip"; "html", "htm" -> "text/html; charset=utf-8"; "txt" -> "text/plain; charset=utf-8"
            else -> "application/octet-stream"
        }
        return Reply(200, fileBytes(name, title), type)
    }

    companion object {
        private const val TOKEN_TTL_S = 30L * 24 * 60 * 60
        private const val JSON_TYPE = "application/json; charset=utf-8"
        private const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="
        /** An MP4 header (ftyp box) and an empty free box. */
        private const val MP4 = "AAAAGGZ0eXBpc29tAAACAGlzb21tcDQxAAAACGZyZWU="
        private const val CONTENT_TYPES = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
            "<Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\"/>"
        private val random = SecureRandom()
        private val seedFormat = Json { ignoreUnknownKeys = true }

        fun defaultSeed(): String = ApiServer::class.java.getResourceAsStream("/server-seed.json")?.use { it.readBytes().decodeToString() }
            ?: error("server-seed.json is not on the class path")

        /** Starts the server on the port given as first argument (default 8080; an optional second argument is a seed file) and blocks. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = ApiServer(args.getOrNull(1)?.let { java.io.File(it).readText() } ?: defaultSeed())
            println("API stand-in listening on ${server.start(args.getOrNull(0)?.toInt() ?: 8080)}")
            Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
            Thread.currentThread().join()
        }

        private fun randomToken() = ByteArray(24).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
        private fun now() = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        private fun enc(s: String) = URLEncoder.encode(s, "UTF-8").replace("+", "%20")
        private fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
        private fun fail(status: Int, code: String, message: String): Nothing = throw HttpError(status, code, message)

        private fun parseQuery(raw: String): Map<String, List<String>> = raw.split('&').filter { it.isNotEmpty() }
            .map { it.substringBefore('=') to it.substringAfter('=', "") }
            .groupBy({ URLDecoder.decode(it.first, "UTF-8") }, { URLDecoder.decode(it.second, "UTF-8") })

        private fun json(v: Any?): JsonElement = when (v) {
            null -> JsonNull
            is JsonElement -> v
            is String -> JsonPrimitive(v)
            is Number -> JsonPrimitive(v)
            is Boolean -> JsonPrimitive(v)
            is Map<*, *> -> JsonObject(v.entries.associate { (k, x) -> k.toString() to json(x) })
            is Iterable<*> -> JsonArray(v.map { json(it) })
            else -> JsonPrimitive(v.toString())
        }

        /** A JSON object of the pairs in order; a null pair is left out. */
        private fun obj(vararg pairs: Pair<String, Any?>?) = JsonObject(pairs.filterNotNull().associate { (k, v) -> k to json(v) })
        private fun ok(body: Any) = Reply(200, json(body).toString().toByteArray(), JSON_TYPE)
        private fun errorReply(status: Int, code: String, message: String) =
            Reply(status, obj("error" to code, "error_description" to message).toString().toByteArray(), JSON_TYPE)

        private fun page(title: String, body: String) =
            "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>${esc(title)}</title></head><body><h1>${esc(title)}</h1>$body</body></html>".toByteArray()
        private fun html(title: String, body: String, status: Int = 200) = Reply(status, page(title, body), "text/html; charset=utf-8")

        private fun zip(vararg entries: Pair<String, Any>): ByteArray = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { z ->
                entries.forEach { (name, content) ->
                    z.putNextEntry(ZipEntry(name).apply { time = 315532800000L })
                    z.write(if (content is ByteArray) content else content.toString().toByteArray())
                    z.closeEntry()
                }
            }
        }.toByteArray()

        /** A one-page PDF showing the title, with a correct cross-reference table. */
        private fun pdf(title: String): ByteArray {
            val text = title.filter { it.code in 32..126 && it !in "()\\" }
            val stream = "BT /F1 18 Tf 36 96 Td ($text) Tj ET"
            val objects = listOf(
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 420 144] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length ${stream.length} >>\nstream\n$stream\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            )
            val out = StringBuilder("%PDF-1.4\n")
            val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
            val xref = out.length
            out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
            offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
            out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
            return out.toString().toByteArray(Charsets.ISO_8859_1)
        }

        /** An IGES file with start, global and terminate sections (80-column records). */
        private fun igs(title: String): ByteArray {
            fun record(s: String, section: Char) = s.take(72).padEnd(72) + section + "1".padStart(7) + "\n"
            return (record(title, 'S') + record("1H,,1H;,8Hstand-in,${title.length}H$title;", 'G') +
                record("S      1G      1D      0P      0", 'T')).toByteArray()
        }

        private fun JsonObject.el(vararg keys: String) = keys.firstNotNullOfOrNull { k -> this[k]?.takeIf { it !is JsonNull } }
        private fun JsonObject.str(vararg keys: String) = el(*keys)?.jsonPrimitive?.content
        private fun JsonObject.int(vararg keys: String) = el(*keys)?.jsonPrimitive?.intOrNull
        private fun JsonObject.bool(vararg keys: String) = el(*keys)?.jsonPrimitive?.let { it.booleanOrNull ?: it.intOrNull?.let { i -> i != 0 } }
        private fun JsonObject.ints(vararg keys: String) = (el(*keys) as? JsonArray)?.mapNotNull { it.jsonPrimitive.intOrNull }.orEmpty()
        private fun JsonObject.sortMap(vararg keys: String) =
            (el(*keys) as? JsonObject)?.mapValues { it.value.jsonPrimitive.intOrNull ?: -1 }.orEmpty()
    }
}
