/*
 * Stand-in for the AWS Route 53 Profiles service, which can't be reached from here: an in-memory
 * server on loopback that answers the 16 operations the SDK client sends over REST-JSON. It keeps
 * profiles, profile associations, resource associations and tags, and forgets them when it stops.
 * Requests are not authenticated. Start it with the port to listen on (0 for any free one).
 */
package standin

import com.sun.net.httpserver.{HttpExchange, HttpServer}
import java.net.{InetAddress, InetSocketAddress, URLDecoder}
import java.nio.charset.StandardCharsets.UTF_8
import java.time.Instant
import java.util.UUID
import scala.collection.mutable
import scala.jdk.CollectionConverters._
import scala.jdk.OptionConverters._
import software.amazon.awssdk.protocols.jsoncore.{JsonNode, JsonWriter}

object Route53ProfilesStandIn {
  def main(args: Array[String]): Unit = {
    val server = start(args.headOption.fold(0)(_.toInt))
    println(s"Route 53 Profiles stand-in listening on http://localhost:${server.getAddress.getPort}")
  }

  /** Starts a server with empty state; every request runs on its one dispatcher thread. */
  def start(port: Int): HttpServer = {
    val server  = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress, port), 0)
    val service = new Route53ProfilesStandIn
    server.createContext("/", exchange => service.handle(exchange))
    server.start()
    server
  }

  final case class Failure(status: Int, errorType: String, message: String) extends RuntimeException(message)
}

final class Route53ProfilesStandIn {
  import Route53ProfilesStandIn.Failure

  private type Record = Map[String, Any]

  /**
   * Every ARN and OwnerId uses this one fixed account number, whatever credentials sign the
   * request. The real service reports the caller's own account.
   */
  private val accountId            = "123456789012"
  private val profiles             = mutable.LinkedHashMap.empty[String, Record]
  private val profileAssociations  = mutable.LinkedHashMap.empty[String, Record]
  private val resourceAssociations = mutable.LinkedHashMap.empty[String, Record]
  private val tags                 = mutable.Map.empty[String, Map[String, String]]

  def handle(exchange: HttpExchange): Unit = {
    val (status, body) =
      try (200, answer(exchange))
      catch {
        case Failure(status, errorType, message) =>
          exchange.getResponseHeaders.add("x-amzn-ErrorType", errorType)
          (status, Map("Message" -> message))
        case e: Exception =>
          exchange.getResponseHeaders.add("x-amzn-ErrorType", "ValidationException")
          (400, Map("Message" -> String.valueOf(e.getMessage)))
      }
    val writer = JsonWriter.create()
    write(writer, body)
    val bytes = writer.getBytes
    exchange.getResponseHeaders.add("Content-Type", "application/json")
    exchange.sendResponseHeaders(status, bytes.length.toLong)
    exchange.getResponseBody.write(bytes)
    exchange.close()
  }

  private def answer(exchange: HttpExchange): Record = {
    val path  = exchange.getRequestURI.getRawPath.split('/').toList.filter(_.nonEmpty).map(decode)
    val query = Option(exchange.getRequestURI.getRawQuery).toList.flatMap(_.split('&')).map { pair =>
      val Array(key, value) = pair.split("=", 2).padTo(2, "")
      decode(key) -> decode(value)
    }
    def param(name: String) = query.collectFirst { case (`name`, value) => value }
    val bytes               = exchange.getRequestBody.readAllBytes()
    val body                = if (bytes.isEmpty) JsonNode.emptyObjectNode() else JsonNode.parser().parse(bytes)
    def field(name: String) = body.field(name).toScala.filterNot(_.isNull).map(_.asString)
    def required(name: String) = field(name).getOrElse(throw Failure(400, "ValidationException", s"$name is required"))
    def page(key: String, records: Iterable[Record]) = {
      val start = param("nextToken").fold(0)(_.toInt)
      val size  = param("maxResults").fold(100)(_.toInt)
      require(size > 0, "maxResults must be at least 1")
      val end   = start + size
      val items = records.slice(start, end).toList
      Map(key -> items) ++ (if (records.size > end) Map("NextToken" -> end.toString) else Map.empty)
    }
    val now = Instant.now()

    (exchange.getRequestMethod, path) match {
      case ("POST", List("profile")) =>
        val id      = newId("rp")
        val region  = Option(exchange.getRequestHeaders.getFirst("Authorization"))
          .flatMap("Credential=[^/]+/[^/]+/([^/]+)/".r.findFirstMatchIn(_))
          .fold("us-east-1")(_.group(1))
        val arn     = s"arn:aws:route53profiles:$region:$accountId:profile/$id"
        val profile = Map(
          "Arn" -> arn, "ClientToken" -> field("ClientToken").getOrElse(id), "CreationTime" -> now, "Id" -> id,
          "ModificationTime" -> now, "Name" -> required("Name"), "OwnerId" -> accountId, "ShareStatus" -> "NOT_SHARED",
          "Status" -> "COMPLETE", "StatusMessage" -> "Created Profile"
        )
        profiles(id) = profile
        tags(arn) = tagList(body)
        Map("Profile" -> profile)
      case ("GET", List("profile", id)) => Map("Profile" -> find(profiles, id))
      case ("DELETE", List("profile", id)) =>
        val profile = find(profiles, id)
        profiles -= id
        tags -= profile("Arn").toString
        Map("Profile" -> (profile ++ Map("Status" -> "DELETED", "StatusMessage" -> "Deleted Profile")))
      case ("GET", List("profiles")) =>
        page("ProfileSummaries", profiles.values.map(_.view.filterKeys(Set("Arn", "Id", "Name", "ShareStatus")).toMap))
      case ("POST", List("profileassociation")) =>
        val profileId   = required("ProfileId")
        find(profiles, profileId)
        val id          = newId("rpassoc")
        val association = Map(
          "CreationTime" -> now, "Id" -> id, "ModificationTime" -> now, "Name" -> required("Name"),
          "OwnerId" -> accountId, "ProfileId" -> profileId, "ResourceId" -> required("ResourceId"),
          "Status" -> "COMPLETE", "StatusMessage" -> "Created Profile Association"
        )
        profileAssociations(id) = association
        Map("ProfileAssociation" -> association)
      case ("GET", List("profileassociation", id)) => Map("ProfileAssociation" -> find(profileAssociations, id))
      case ("DELETE", List("profileassociation", "Profileid", profileId, "resourceid", resourceId)) =>
        val id = findBy(profileAssociations, profileId, "ResourceId", resourceId)
        Map("ProfileAssociation" -> (profileAssociations.remove(id).get + ("Status" -> "DELETED")))
      case ("GET", List("profileassociations")) =>
        page(
          "ProfileAssociations",
          profileAssociations.values.filter(association =>
            param("profileId").forall(_ == association("ProfileId")) &&
              param("resourceId").forall(_ == association("ResourceId"))
          )
        )
      case ("POST", List("profileresourceassociation")) =>
        val profileId   = required("ProfileId")
        find(profiles, profileId)
        val resourceArn = required("ResourceArn")
        val id          = newId("rpr")
        val association = Map(
          "CreationTime" -> now, "Id" -> id, "ModificationTime" -> now, "Name" -> required("Name"),
          "OwnerId" -> accountId, "ProfileId" -> profileId, "ResourceArn" -> resourceArn,
          "ResourceType" -> resourceArn.split(':').drop(2).headOption.getOrElse(""), "Status" -> "COMPLETE",
          "StatusMessage" -> "Created Profile Resource Association"
        ) ++ field("ResourceProperties").map("ResourceProperties" -> _)
        resourceAssociations(id) = association
        Map("ProfileResourceAssociation" -> association)
      case ("GET", List("profileresourceassociation", id)) =>
        Map("ProfileResourceAssociation" -> find(resourceAssociations, id))
      case ("PATCH", List("profileresourceassociation", id)) =>
        val updated = find(resourceAssociations, id) ++ field("Name").map("Name" -> _) ++
          field("ResourceProperties").map("ResourceProperties" -> _) + ("ModificationTime" -> now)
        resourceAssociations(id) = updated
        Map("ProfileResourceAssociation" -> updated)
      case ("DELETE", List("profileresourceassociation", "profileid", profileId, "resourcearn", resourceArn)) =>
        val id = findBy(resourceAssociations, profileId, "ResourceArn", resourceArn)
        Map("ProfileResourceAssociation" -> (resourceAssociations.remove(id).get + ("Status" -> "DELETED")))
      case ("GET", List("profileresourceassociations", "profileid", profileId)) =>
        find(profiles, profileId)
        page(
          "ProfileResourceAssociations",
          resourceAssociations.values.filter(association =>
            association("ProfileId") == profileId && param("resourceType").forall(_ == association("ResourceType"))
          )
        )
      case ("POST", List("tags", arn)) =>
        val added = body.field("Tags").toScala.fold(Map.empty)(_.asObject.asScala.view.mapValues(_.asString).toMap)
        tags(arn) = findTags(arn) ++ added
        Map.empty
      case ("GET", List("tags", arn)) => Map("Tags" -> findTags(arn))
      case ("DELETE", List("tags", arn)) =>
        tags(arn) = findTags(arn) -- query.collect { case ("tagKeys", key) => key }
        Map.empty
      case (method, _) =>
        throw Failure(404, "UnknownOperationException", s"No operation for $method ${exchange.getRequestURI}")
    }
  }

  private def decode(part: String) = URLDecoder.decode(part, UTF_8)

  private def newId(prefix: String) = s"$prefix-${UUID.randomUUID().toString.replace("-", "").take(17)}"

  private def tagList(body: JsonNode): Map[String, String] =
    body.field("Tags").toScala.fold(Map.empty[String, String])(
      _.asArray.asScala.map(tag => tag.field("Key").get.asString -> tag.field("Value").get.asString).toMap
    )

  private def notFound(what: String) = Failure(404, "ResourceNotFoundException", s"$what not found")

  private def find(records: mutable.Map[String, Record], id: String): Record = records.getOrElse(id, throw notFound(id))

  private def findBy(records: mutable.Map[String, Record], profileId: String, key: String, value: String): String =
    records.collectFirst { case (id, record) if record("ProfileId") == profileId && record(key) == value => id }
      .getOrElse(throw notFound(s"$value in $profileId"))

  private def findTags(arn: String): Map[String, String] = tags.getOrElse(arn, throw notFound(arn))

  private def write(writer: JsonWriter, value: Any): Unit = value match {
    case text: String    => writer.writeValue(text)
    case time: Instant   => writer.writeValue(time)
    case map: Map[?, ?]  =>
      writer.writeStartObject()
      map.foreach { case (key, item) => writer.writeFieldName(key.toString); write(writer, item) }
      writer.writeEndObject()
    case list: List[?]   =>
      writer.writeStartArray()
      list.foreach(write(writer, _))
      writer.writeEndArray()
  }
}
