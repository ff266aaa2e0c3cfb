/*
 * Declares zio-prelude newtypes over String, Int and Instant, so that ids, ARNs, tokens, names,
 * page sizes, timestamps and tag parts are distinct types at compile time. Each alias names the
 * wrapped type, and values are made by applying the companion, as in Name("p") or MaxResults(2).
 */
package zio.aws.route53profiles.model

import zio.prelude.Newtype

object primitives {
  object AccountId extends Newtype[String]
  type AccountId = AccountId.Type
  object Arn extends Newtype[String]
  type Arn = Arn.Type
  object ClientToken extends Newtype[String]
  type ClientToken = ClientToken.Type
  /**
   * Only the Int is wrapped and nothing here checks its range, so a zero or negative page size
   * reaches the server as given.
   */
  object MaxResults extends Newtype[Int]
  type MaxResults = MaxResults.Type
  object Name extends Newtype[String]
  type Name = Name.Type
  object NextToken extends Newtype[String]
  type NextToken = NextToken.Type
  object ResourceId extends Newtype[String]
  type ResourceId = ResourceId.Type
  object ResourceProperties extends Newtype[String]
  type ResourceProperties = ResourceProperties.Type
  object Rfc3339Timestamp extends Newtype[java.time.Instant]
  type Rfc3339Timestamp = Rfc3339Timestamp.Type
  object TagKey extends Newtype[String]
  type TagKey = TagKey.Type
  object TagValue extends Newtype[String]
  type TagValue = TagValue.Type
}
