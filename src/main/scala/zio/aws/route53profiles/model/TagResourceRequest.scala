/*
 * Holds an ARN and a map of tags. buildAwsValue unwraps each key and value and hands them to the
 * SDK as a Java map, so an empty map gives an empty one.
 */
package zio.aws.route53profiles.model

import software.amazon.awssdk.services.route53profiles.{model => sdk}
import zio.aws.route53profiles.model.primitives._
import scala.jdk.CollectionConverters._

final case class TagResourceRequest(resourceArn: Arn, tags: Map[TagKey, TagValue]) {
  def buildAwsValue(): sdk.TagResourceRequest =
    sdk.TagResourceRequest
      .builder()
      .resourceArn(Arn.unwrap(resourceArn))
      .tags(tags.map { case (key, value) => TagKey.unwrap(key) -> TagValue.unwrap(value) }.asJava)
      .build()
}
