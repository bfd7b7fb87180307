// Stand-in of the app's API server: the records it keeps in memory, as read from server-seed.json.
package com.melnelix.stubs.server

import kotlinx.serialization.Serializable

@Serializable
class Seed(
    val accounts: List<Account>,
    val users: List<User>,
    val languages: List<Language>,
    /** language code -> label key -> text */
    val labels: Map<String, Map<String, String>> = emptyMap(),
    val groups: List<Group>,
    val categories: List<Category>,
    val tagTypes: List<TagType>,
    val templates: List<Template>,
    val media: List<Media>,
    val carousel: List<Carousel>,
    val collections: List<Collection>,
    val notifications: List<Notification>,
    val followups: List<Followup>,
    val presentations: List<Presentation>,
    val resources: List<Resource>,
    val themes: List<Theme>,
)

@Serializable
class Account(
    val id: Int, val subdomain: String, val name: String, val company: String, val viewer: Int = 0,
    val downloadAllContent: Boolean = false, val downloadAsIGo: Boolean = true,
    val settings: Map<String, String> = emptyMap(), val languageIds: List<Int>, val sso: Boolean = false,
)

@Serializable
class User(
    val id: Int, val accountId: Int, val username: String, val password: String,
    var firstName: String, var lastName: String, var email: String, var phoneNumber: String = "",
    var company: String? = null, var position: String? = null, var bio: String? = null,
    val nextGen: Int = 0, val tokenCount: Int = 0,
)

@Serializable
class Language(val id: Int, val code: String, val name: String, val shortName: String, val isoCode: String, val required: Int = 0)

@Serializable
class Group(val id: Int, val accountId: Int, val name: String, val description: String = "")

@Serializable
class Category(
    val id: Int, val groupId: Int, val parentId: Int = 0, val name: String, val description: String = "", val sort: Int = 0,
    val thumb: String? = null, val background: String? = null, val vptUrl: String? = null,
)

@Serializable
class TagType(val id: Int, val accountId: Int, val type: String, val color: String, val sort: Int? = null, val tags: List<Tag>)

@Serializable
class Tag(val id: Int, val name: String)

@Serializable
class Template(
    val id: Int, val accountId: Int, val authorId: Int, val title: String, val subject: String,
    val message: String, val plaintext: String? = null, val isDefault: Int = 0,
)

@Serializable
class Placement(val category: Int, val sort: Int = 0)

@Serializable
class Access(val share: Boolean? = true, val download: Boolean? = true, val print: Boolean? = true, val addToPresentation: Boolean? = true)

@Serializable
class Media(
    val id: Int, val accountId: Int, val title: String, val notes: String = "",
    /** file name with its extension, e.g. "brochure.pdf"; null for a link */
    val file: String? = null, val thumb: String? = null, val language: String = "en-US",
    val categories: List<Placement> = emptyList(), val tags: List<Int> = emptyList(), val templates: List<Int> = emptyList(),
    val link: String? = null, val website: String? = null, val created: String = "", val updated: String = "",
    val downloadable: Boolean = true, val availableOffline: Boolean = false, val subject: String = "", val to: String = "",
    val access: Access? = Access(),
)

@Serializable
class Action(
    val text: String, val mediaId: Int? = null, val agendaGuid: String? = null, val notificationId: Int? = null,
    val url: String? = null, val categoryId: Int? = null,
)

@Serializable
class Carousel(
    val id: Int, val accountId: Int, val groupId: Int? = null, val title: String, val description: String = "",
    val image: String, val phoneImage: String? = null, val primary: Action? = null, val secondary: Action? = null,
)

@Serializable
data class Collection(
    val guid: String, val accountId: Int, val authorId: Int, val name: String, val description: String? = null,
    val groupIds: List<Int> = emptyList(), val media: List<Int> = emptyList(), val mediaSort: Map<String, Int> = emptyMap(),
    val categories: List<Int> = emptyList(), val categorySort: Map<String, Int> = emptyMap(), val createdOn: String? = null,
    val deleted: Boolean = false, val local: Boolean = false, val shared: Boolean = false,
)

@Serializable
class Notification(
    val id: Int, val accountId: Int, val authorId: Int, val subject: String, val message: String, val darkMessage: String? = null,
    val url: String? = null, val darkUrl: String? = null, val sentOn: String, val createdOn: String,
    val viewedBy: MutableSet<Int> = mutableSetOf(),
)

@Serializable
class Visitor(val email: String, val location: String? = null, val lastActivity: String? = null)

@Serializable
class Activity(val user: String? = null, val action: String, val mediaExt: String? = null, val timestamp: String, val mediaTitle: String? = null)

@Serializable
class Followup(
    val guid: String, val accountId: Int, val ownerId: Int, val title: String, val created: String,
    val media: List<Int> = emptyList(), val invitedCount: Int = 0, val visitors: List<Visitor> = emptyList(),
    val lastActivity: Activity? = null, var archived: Int = 0, val deleted: Int = 0, val disabled: Int = 0,
    val privacy: String = "PUBLIC",
)

@Serializable
class Presentation(val id: Int, val userId: Int, val mediaId: Int? = null, val name: String, val created: String, val updated: String)

/** A web-bundle resource: accountId null means every account has it. */
@Serializable
class Resource(val key: String, val accountId: Int? = null, val fileName: String, val type: String, val production: Boolean = true)

@Serializable
class Theme(
    val id: Long, val accountId: Int, val groupId: Int? = null, val categoryId: Int? = null, val platform: String? = null,
    val isAccountTheme: Int = 0, val color: String? = null, val secondaryColor: String? = null, val tertiaryColor: String? = null,
    val logo: String? = null, val brightLogo: String? = null, val image: String? = null, val backgroundImage: String? = null,
    val messageOfTheDay: String? = null, val layoutView: String? = null, val mediaShape: String? = null, val categoryShape: String? = null,
    val microLearningName: String? = null, val microLearningColor: String? = null,
)

/** An issued access token. */
class Grant(val userId: Int, val accountId: Int, val expiresAt: Long)
