/*
 * Builds a client for the endpoint named by the first program argument, then runs a fixed script
 * against it: create a profile, associate a VPC id and a hosted zone ARN with it, list both kinds
 * of association, tag the profile and read the tags back. Every later call reuses the created
 * profile's id, or its ARN for the two tag calls, so the steps must run in this order.
 */
package example

import java.net.URI
import software.amazon.awssdk.auth.credentials.{AwsBasicCredentials, StaticCredentialsProvider}
import software.amazon.awssdk.regions.Region
import zio._
import zio.aws.core.config.AwsConfig
import zio.aws.route53profiles.Route53Profiles
import zio.aws.route53profiles.model._
import zio.aws.route53profiles.model.primitives._
import zio.prelude.data.Optional

/**
 * Creates a profile at the endpoint given as the first argument, associates a VPC and a hosted zone
 * with it, lists them, tags the profile and prints what comes back.
 */
object Example extends ZIOAppDefault {
  val run =
    for {
      // With no arguments the local endpoint given here is used, and any further arguments are
      // ignored.
      endpoint <- getArgs.map(_.headOption.getOrElse("http://localhost:4566"))
      // The client layer needs an AwsConfig in its environment. Region and fixed credentials are
      // set here, so none are taken from the SDK's default chains.
      _ <- program.provide(
        Route53Profiles.live,
        ZLayer.succeed(
          AwsConfig(
            region = Some(Region.US_EAST_1),
            credentialsProvider =
              Some(StaticCredentialsProvider.create(AwsBasicCredentials.create("example", "example"))),
            endpointOverride = Some(URI.create(endpoint))
          )
        )
      )
    } yield ()

  /**
   * Prints each field, or a dash when it is Absent, so show(Present("a"), Absent) gives "a -".
   */
  private def show(fields: Optional[Any]*) = fields.map(_.toOption.fold("-")(_.toString)).mkString(" ")

  val program =
    for {
      created <- Route53Profiles.createProfile(CreateProfileRequest(Name("example-profile")))
      // A response without a profile stops the program at this step.
      profile <- ZIO.fromOption(created.profile.toOption).orElseFail("no profile came back")
      id       = profile.id.toOption.get
      _       <- Console.printLine(s"Profile: ${show(profile.name, profile.id, profile.arn, profile.status)}")
      _ <- Route53Profiles.associateProfile(
             AssociateProfileRequest(Name("example-vpc"), id, ResourceId("vpc-0123456789abcdef0"))
           )
      _ <- Route53Profiles.associateResourceToProfile(
             AssociateResourceToProfileRequest(
               Name("example-zone"),
               id,
               Arn("arn:aws:route53:::hostedzone/Z0123456789EXAMPLE")
             )
           )
      // runCollect drains every page of the stream into one Chunk before anything is printed.
      associations <- Route53Profiles.listProfileAssociations(ListProfileAssociationsRequest(profileId = id)).runCollect
      _ <- ZIO.foreachDiscard(associations)(a =>
             Console.printLine(s"Profile association: ${show(a.name, a.resourceId, a.status)}")
           )
      resources <- Route53Profiles.listProfileResourceAssociations(ListProfileResourceAssociationsRequest(id)).runCollect
      _ <- ZIO.foreachDiscard(resources)(r =>
             Console.printLine(s"Resource association: ${show(r.name, r.resourceArn, r.resourceType)}")
           )
      arn = profile.arn.toOption.get
      _ <- Route53Profiles.tagResource(TagResourceRequest(arn, Map(TagKey("team") -> TagValue("network"))))
      // This call is not a stream, so one response holds all the tags.
      tags <- Route53Profiles.listTagsForResource(ListTagsForResourceRequest(arn))
      _    <- Console.printLine(s"Tags: ${tags.tags}")
    } yield ()
}
