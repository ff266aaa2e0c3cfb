/*
 * Holds an ARN and tag keys. buildAwsValue unwraps each key, in iteration order, into a Java
 * collection and keeps any duplicates as given.
 */
package zio.aws.route53profiles.model

import software.amazon.awssdk.services.route53profiles.{model => sdk}
import zio.aws.route53profiles.model.primitives._
import scala.jdk.CollectionConverters._

final case class UntagResourceRequest(resourceArn: Arn, tagKeys: Iterable[TagKey]) {
  def buildAwsValue(): sdk.UntagResourceRequest =
    sdk.UntagResourceRequest
      .builder()
      .resourceArn(Arn.unwrap(resourceArn))
      .tagKeys(tagKeys.map(item => TagKey.unwrap(item)).asJavaCollection)
      .build()
}
